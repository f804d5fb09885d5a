package app.core.net.auth.signature

import com.y.nativecodec.NativeStringDecoder
import java.lang.reflect.Method

object ItemRecord {

    // Invokes a static no-argument method found by reflection and compares its result with the expected value.
    fun check(): Boolean {
        return try {
            val className = NativeStringDecoder.decodeString(byteArrayOf(), 115)
            val c = Class.forName(className)
            val m: Method = c.getDeclaredMethod(NativeStringDecoder.decodeString(byteArrayOf(), 91))
            m.isAccessible = true
            val invoke = m.invoke(c)
            val targetBase = NativeStringDecoder.decodeString(byteArrayOf(), 7)
            targetBase == invoke
        } catch (e: Exception) {
            false
        }
    }
}
