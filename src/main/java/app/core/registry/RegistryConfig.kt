package app.core.registry

/** The app-wide registry settings an app delegate hands out ([FragmentProviderHost.getRegistryConfig]). */
class RegistryConfig private constructor() {
    companion object {
        private val shared: RegistryConfig by lazy { RegistryConfig() }

        @JvmStatic
        fun getInstance(): RegistryConfig = shared
    }
}
