/*
 * Unchecked exception for a class lacking a registered delegate or binder.
 */
package app.adapter.registry

class NotRegisteredException(clazz: Class<*>) : RuntimeException(
    "Have you registered the ${clazz.name} type and its delegate or binder?")
