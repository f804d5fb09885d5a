package app.asset.browser

import app.binding.generated.AppSdk

/** Prefix of the inspector's build row: the app's name. */
object InfoHeader {

    fun getPrefix(): String = AppSdk.appName
}
