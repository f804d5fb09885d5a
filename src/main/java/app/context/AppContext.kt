/*
 * Resolves the app-wide Application from an optional override, falling back to
 * AppHolder.application while none is set. Every other accessor here goes through getApplication,
 * so calling setApplication changes what they all return. The remaining functions are small
 * helpers for toasts, finding an activity behind a context, and choosing between lazily evaluated
 * values.
 */
package app.context

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import app.ui.toast2.ToastUtils
import app.ui.base2.AppHolder

private var application: Application? = null


//默认返回AppHolder.application,如果有设置，就用设置的
fun getApplication(): Application {
    return application ?: AppHolder.application
}

fun setApplication(app: Application?) {
    application = app
}

/**
 * Returns only the override set through setApplication, or null until then, with no AppHolder
 * fallback.
 */
fun getApplicationOrNull(): Application? {
    return application
}

fun getAppContext(): Context {
    return getApplication().applicationContext
}

/**
 * The JvmName keeps this getter from clashing on the JVM with the getAppContext() function, which
 * would otherwise compile to the same name.
 */
@get:JvmName("appContextValue")
val appContext: Context
    get() = getAppContext()

fun requireApplication(): Application = getApplication()

fun getResources2(): Resources {
    return getApplication().resources
}

/**
 * Unwraps at most one ContextWrapper layer, so an activity behind two wrappers yields null.
 */
fun asFragmentActivity(context: Context): FragmentActivity? {
    if (context is FragmentActivity) return context
    return if (context is ContextWrapper) {
        context.baseContext as? FragmentActivity
    } else null
}

/**
 * Null messages are dropped here, while showMessageFor passes null straight on to ToastUtils.
 */
fun showMessage(msg: String?) {
    if (msg != null) ToastUtils.showShort(msg)
}

fun showMessageFor(msg: String?, duration: Int) {
    ToastUtils.showWithDuration(msg, duration)
}

/**
 * Only the chosen lambda is invoked, so the other branch's cost or side effects never happen.
 */
fun <T> select(condition: Boolean, trueValue: () -> T, falseValue: () -> T): T {
    return if (condition) trueValue() else falseValue()
}
