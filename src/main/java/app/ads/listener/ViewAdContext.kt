package app.ads.listener

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup

/** An ad host given by a view group: the ad goes into it, in the activity that holds it. */
class ViewAdContext(val viewGroup: ViewGroup?) : ActivityHolder {
    override fun getActivity(): Activity? {
        var context: Context? = viewGroup?.context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }
}
