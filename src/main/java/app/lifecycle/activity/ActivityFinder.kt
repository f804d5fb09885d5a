/*
 * Resolves a Context to the Activity behind it by unwrapping ContextWrapper layers.
 * getLifecycleOwner then accepts only a FragmentActivity as the owner, so a plain Activity also
 * gives null.
 */
package app.lifecycle.activity

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

object ActivityFinder {

    fun getLifecycleOwner(ctx: Context): LifecycleOwner? {
        val context = findActivity(ctx)
        if (context is FragmentActivity) {
            return context
        } else {
            return null;
        }

    }


    /**
     * Find activity; application and service contexts yield null.
     */
    fun findActivity(ctx: Context): Activity? {

        var context: Context? = ctx
        while (context is ContextWrapper) {
            if (context is Activity) return context
            // Application and Service are ContextWrappers too, so the walk stops here instead of
            // unwrapping their base context, and the safe cast below gives null.
            if (context is Application || context is Service) {
                break
            }

            context = context.getBaseContext()
        }
        return context as? Activity
    }
}
