/*
 * Wraps a class, an optional receiver and a value so reflective calls can be chained. Each call
 * finds a Method on the wrapped type or its superclasses, makes it accessible and invokes it. The
 * result then becomes the next helper's type, receiver and value. The by-arguments form matches on
 * the runtime types of the arguments; the by-types form looks up an exact signature. Lookup
 * failures throw NoSuchMethodException, and anything Method.invoke throws passes through.
 */
package app.core.net.auth.signature

import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * Calls a method by name through reflection, on an object ([on]) or on a class's statics
 * ([forName]); each call wraps its result, read with [getValue].
 */
class ReflectionHelper private constructor(
    private val type: Class<*>,
    private val target: Any?,
    private val value: Any?
) {

    /**
     * Holds the target after on(), the Class itself after forName(), and after a call its return
     * value (null for void methods).
     */
    fun getValue(): Any? = value

    /** Calls the method [name] whose parameters accept [args]. */
    fun call(name: String, vararg args: Any?): ReflectionHelper {
        val method = findMethod(name, args)
            ?: throw NoSuchMethodException("${type.name}.$name")
        return invoke(method, args)
    }

    /** Calls the method [name] with exactly the parameter types [parameterTypes]. */
    fun call(name: String, parameterTypes: Array<Class<*>>, vararg args: Any?): ReflectionHelper {
        val method = findDeclared(name, parameterTypes)
            ?: throw NoSuchMethodException("${type.name}.$name")
        return invoke(method, args)
    }

    private fun invoke(method: Method, args: Array<out Any?>): ReflectionHelper {
        method.isAccessible = true
        // Static methods get a null receiver, so a forName() helper can call them. An instance
        // method on such a helper has only a null target.
        val receiver = if (Modifier.isStatic(method.modifiers)) null else target
        val result = method.invoke(receiver, *args)
        // A null result is typed as Any, so a further call on it can find only Object's methods
        // and has no receiver.
        return ReflectionHelper(result?.javaClass ?: Any::class.java, result, result)
    }

    /**
     * Declared methods are searched up the superclass chain first, so private and protected ones
     * are found. Interface methods are reached only through getMethod at the end.
     */
    private fun findDeclared(name: String, parameterTypes: Array<Class<*>>): Method? {
        var current: Class<*>? = type
        while (current != null) {
            try {
                return current.getDeclaredMethod(name, *parameterTypes)
            } catch (e: NoSuchMethodException) {
                current = current.superclass
            }
        }
        return try {
            type.getMethod(name, *parameterTypes)
        } catch (e: NoSuchMethodException) {
            null
        }
    }

    private fun findMethod(name: String, args: Array<out Any?>): Method? {
        val candidates = ArrayList<Method>()
        // Public methods, inherited and interface ones included, are listed first, then every
        // declared method up the chain. The first name-and-argument fit wins, and getMethods gives
        // no fixed order among overloads.
        candidates.addAll(type.methods)
        var current: Class<*>? = type
        while (current != null) {
            candidates.addAll(current.declaredMethods)
            current = current.superclass
        }
        return candidates.firstOrNull { it.name == name && accepts(it.parameterTypes, args) }
    }

    private fun accepts(parameterTypes: Array<Class<*>>, args: Array<out Any?>): Boolean {
        if (parameterTypes.size != args.size) return false
        for (i in parameterTypes.indices) {
            // A null argument fits any reference parameter but no primitive one.
            val arg = args[i] ?: if (parameterTypes[i].isPrimitive) return false else continue
            // Worked: an Integer argument fits an int parameter because box(int) gives Integer.
            if (!box(parameterTypes[i]).isInstance(arg)) return false
        }
        return true
    }

    /**
     * Maps primitives to their wrappers so isInstance can test boxed arguments. void and any other
     * type fall through unchanged.
     */
    private fun box(type: Class<*>): Class<*> = if (!type.isPrimitive) type else when (type) {
        Int::class.javaPrimitiveType -> Int::class.javaObjectType
        Long::class.javaPrimitiveType -> Long::class.javaObjectType
        Boolean::class.javaPrimitiveType -> Boolean::class.javaObjectType
        Float::class.javaPrimitiveType -> Float::class.javaObjectType
        Double::class.javaPrimitiveType -> Double::class.javaObjectType
        Short::class.javaPrimitiveType -> Short::class.javaObjectType
        Byte::class.javaPrimitiveType -> Byte::class.javaObjectType
        Char::class.javaPrimitiveType -> Char::class.javaObjectType
        else -> type
    }

    companion object {
        /** Wraps [target] for calls on it. */
        @JvmStatic
        fun on(target: Any): ReflectionHelper = ReflectionHelper(target.javaClass, target, target)

        /** Wraps the class [className] for calls of its static methods. */
        @JvmStatic
        fun forName(className: String): ReflectionHelper {
            val type = Class.forName(className)
            return ReflectionHelper(type, null, type)
        }
    }
}
