package app.bannerlayout

/** A component registered in AdParam whose cached ad data the SDK wipes at start (AppSdk.clearCache). */
interface AdInfo {
    fun clearCache()
}
