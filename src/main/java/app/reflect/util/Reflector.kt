/*
 * Wraps Java reflection around one shared target class. setTargetClass stores the class, then call
 * and getFieldValue look up a method or field on it, make it accessible, and invoke or read it.
 * Because the target lives in a singleton, callers share and overwrite it, so setTargetClass
 * should run right before each use. Before any set, the lookups fail on the null target and the
 * result is null.
 */
package app.reflect.util

import app.common.text.codec.strings.StringDecoder
import app.ui.base.core.log.util.AppLog3
import com.y.nativecodec.NativeStringDecoder
import java.lang.reflect.Field
import java.lang.reflect.Method

object Reflector {
    private var targetClass: Class<*>? = null

    private val tag = NativeStringDecoder.decodeString(byteArrayOf(), 122)

    fun setTargetClass(clazz: Class<*>): Reflector {
        targetClass = clazz
        return this
    }

    /**
     * Tries the declared member first, then the public one, which also covers inherited public
     * methods; returns null when both fail.
     */
    private fun findMethod(methodName: String, argTypes: Array<Class<*>>): Method? {
        return try {
            targetClass!!.getDeclaredMethod(methodName, *argTypes).apply {
                isAccessible = true
            }
        } catch (e: Exception) {
            try {
                // If the declared lookup fails, try the public one
                targetClass!!.getMethod(methodName, *argTypes).apply {
                    isAccessible = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    fun <T> call(instance: Any? = null, methodName: String, args: Array<Any>): T {
        var result: Any? = null
        try {
            // Types come from the runtime classes of the arguments, so an Int argument boxes to
            // Integer and misses a method declared to take int or a supertype.
            val argTypes: Array<Class<*>> = args.map { it.javaClass }.toTypedArray()
            val method = findMethod(methodName, argTypes)
            // A missing method leaves result null, returned as T without any logging.
            if (method != null) {
                result = method.invoke(instance, *args)
            }
        } catch (e: Exception) {
            AppLog3.logErrorf(
                StringDecoder.decodeString(byteArrayOf(), 89),
                StringDecoder.decodeString(byteArrayOf(), 224) + e.message
            )
        }
        // With an erased T this cast is not checked here, so a wrong type or a null for a non-null
        // T fails only at the caller.
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    private fun findField(fieldName: String): Field? {
        return try {
            targetClass!!.getDeclaredField(fieldName).apply {
                isAccessible = true
            }
        } catch (e: Exception) {
            try {
                // If the declared lookup fails, try the public one
                targetClass!!.getField(fieldName).apply {
                    isAccessible = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    fun <T> getFieldValue(
        instance: Any? = null,
        fieldName: String
    ): T {
        var result: Any? = null
        try {
            val field = findField(fieldName)
            field?.let {
                // A null instance reads a static field; for an instance field it throws, which is
                // logged and yields null.
                result = it[instance]
            }
        } catch (e: Exception) {
            AppLog3.logErrorf(
                NativeStringDecoder.decodeString(byteArrayOf(), 112),
                NativeStringDecoder.decodeString(byteArrayOf(), 205) + e.message
            )
        }

        @Suppress("UNCHECKED_CAST")
        return result as T
    }


}
