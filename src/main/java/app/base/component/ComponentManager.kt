package app.base.component

import app.model.Identifiable
import com.didi.drouter.api.DRouter

/**
 * The app's loadable components by id: each registered [Identifiable] service, whose label is the
 * router path of the component's page.
 */
object ComponentManager {

    /** The registered components keyed by their id; read on first use. */
    val componentMap: Map<String, Identifiable> by lazy {
        DRouter.build(Identifiable::class.java).getAllService().associateBy { it.id.toString() }
    }
}
