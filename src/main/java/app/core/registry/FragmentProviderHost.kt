package app.core.registry

/** What the app delegate provides to pages: the intent handler for links, the registry settings and the app key. */
interface FragmentProviderHost {
    fun getFragmentHost(): IntentHandler

    fun getRegistryConfig(): RegistryConfig

    fun getAppKey(): String
}
