package app.reflect

import android.content.Context
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

/**
 * Reflection helpers that look up a method on the context's own class and invoke it.
 * Any failure is logged instead of being rethrown.
 */
object ReflectUtil {

    /**
     * Invokes a one-argument method of the context's class with [arg].
     */
    @JvmStatic
    fun invokeWithArg(context: Context, arg: Any) {
        val contextClass = context.javaClass
        try {
            val paramType = Class.forName(StringDecoder.decodeString(byteArrayOf(), 246))
            val method = contextClass.getMethod(StringDecoder.decodeString(byteArrayOf(), 23), paramType)
            method.isAccessible = true
            method.invoke(context, arg)
        } catch (t: Throwable) {
            app.logging.Logger2.logFatal(StringDecoder.decodeString(byteArrayOf(), 192), StringDecoder.decodeString(byteArrayOf(), 210), t)
        }
    }

    /**
     * Invokes a two-argument method of the context's class with [arg1] and [arg2].
     */
    @JvmStatic
    fun invokeWithTwoArgs(context: Context, arg1: Any, arg2: Any) {
        val contextClass = context.javaClass
        try {
            val paramType1 = Class.forName(NativeStringDecoder.decodeString(byteArrayOf(), 136))
            val paramType2 = Class.forName(NativeStringDecoder.decodeString(byteArrayOf(), 195))
            val method = contextClass.getMethod(StringDecoder.decodeString(byteArrayOf(), 242), paramType1, paramType2)
            method.isAccessible = true
            method.invoke(context, arg1, arg2)
        } catch (t: Throwable) {
            app.logging.Logger2.logFatal(NativeStringDecoder.decodeString(byteArrayOf(), 157), StringDecoder.decodeString(byteArrayOf(), 156), t)
        }
    }
}
