package app.binding.layout

/** Components the host registers by name (cache and preference holders), looked up in [ValueStore]. */
class AdParam private constructor() {
    fun getComponent(name: String): Any? = ValueStore.get(name)

    companion object {
        @JvmStatic
        val instance: AdParam by lazy { AdParam() }
    }
}
