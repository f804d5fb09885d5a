/*
 * Static wrappers that forward each call unchanged to the top-level toast and activity functions
 * of this package, so both call styles share one implementation.
 */
package app.navigation

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** Object form of the toast helpers in ToastHelper.kt, for callers that write `ToastHelper.x`. */
object ToastHelper {
    @JvmStatic
    fun showToast(fragment: Fragment, sequence: CharSequence) = app.navigation.showToast(fragment, sequence)

    @JvmStatic
    fun showToast(context: Context, sequence: CharSequence) = app.navigation.showToast(context, sequence)

    @JvmStatic
    fun showToast(fragment: Fragment, @StringRes stringRes: Int) = app.navigation.showToast(fragment, stringRes)

    @JvmStatic
    fun showToast(context: Context, @StringRes stringRes: Int) = app.navigation.showToast(context, stringRes)

    /**
     * Accepts a null context and answers null without calling the top-level function, which takes
     * a non-null Context.
     */
    @JvmStatic
    fun findActivity(context: Context?): AppCompatActivity? =
        if (context == null) null else app.navigation.findActivity(context)
}
