/*
 * Shows short toasts from a fragment or a context, using either text or a string resource. Each
 * overload first looks for a hosting AppCompatActivity by walking the chain of context wrappers.
 * If no activity is found, it falls back to the application context. The walk stops at an
 * Application or Service, at null, or at any context that is not a wrapper. That last case logs
 * the context's class before giving up.
 */
package app.navigation

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.logging.Logger2
import app.common.text.codec.strings.StringDecoder

fun showToast(fragment: Fragment, sequence: CharSequence) {
    // A detached fragment has no activity, so no toast is shown and nothing is reported.
    val activity = fragment.activity ?: return
    // Passing the activity as baseContext starts the walk from the activity itself.
    val realActivity = findActivity(activity, activity)
    android.widget.Toast.makeText(
        realActivity ?: activity.applicationContext,
        sequence,
        Toast.LENGTH_SHORT
    ).show()
}

fun showToast(context: Context, sequence: CharSequence) {
    val activity = findActivity(context)
    android.widget.Toast.makeText(
        activity ?: context.applicationContext,
        sequence,
        Toast.LENGTH_SHORT
    ).show()
}

fun showToast(fragment: Fragment, @StringRes stringRes: Int) {
    val activity = fragment.activity ?: return
    val realActivity = findActivity(activity, activity)
    android.widget.Toast.makeText(
        realActivity ?: activity.applicationContext,
        stringRes,
        Toast.LENGTH_SHORT
    ).show()
}

fun showToast(context: Context, @StringRes stringRes: Int) {
    val activity = findActivity(context)
    android.widget.Toast.makeText(
        activity ?: context.applicationContext,
        stringRes,
        Toast.LENGTH_SHORT
    ).show()
}

// Unwraps context wrappers until an AppCompatActivity is reached.
internal fun findActivity(context: Context, baseContext: Context? = null): AppCompatActivity? {
    // A non-null baseContext takes precedence over context as the starting point.
    var current: Context? = baseContext ?: context
    while (true) {
        when (current) {
            is AppCompatActivity -> {
                return current
            }

            is Application, is Service -> {
                return null
            }

            is ContextWrapper -> {
                // For example, a ContextThemeWrapper around an AppCompatActivity matches here
                // first, and the next pass returns that activity.
                current = current.baseContext
            }

            null -> {
                return null
            }

            else -> {
                // Reached only for a context that is not a wrapper. Only its class's simple name
                // is logged.
                Logger2.logNotice(StringDecoder.decode(byteArrayOf(), 227) + current?.javaClass?.simpleName)
                return null
            }
        }
    }
}
