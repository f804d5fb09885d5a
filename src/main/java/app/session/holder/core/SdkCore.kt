package app.session.holder.core

import app.binding.generated.AppSdk

/** The SDK core as the inspector reads it: initialised flag and version. */
object SdkCore {

    fun isInitialized(): Boolean = AppSdk.isInitialized()

    fun getVersion(): CharSequence = AppSdk.getCoreVersion().toString()
}
