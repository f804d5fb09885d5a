package app.ads.splash2

import android.content.Context

/** The navigation functions of Navigation.kt in the form some callers use: on the context. */
fun Context.navigateToFragment(path: String) = navigateToFragment(this, path)

fun Context.navigateWithParam(path: String, settingsCache: String) = navigateWithParam(this, path, settingsCache)
