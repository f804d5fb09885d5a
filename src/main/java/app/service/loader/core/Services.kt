package app.service.loader.core

import com.didi.drouter.api.DRouter
import com.didi.drouter.service.ServiceLoader

/** DRouter's service loader for [clazz] (getService / getAllService). */
object Services {
    @JvmStatic
    fun <T> build(clazz: Class<T>): ServiceLoader<T> = DRouter.build(clazz)
}
