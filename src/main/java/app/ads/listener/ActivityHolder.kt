/*
 * Supplies an Activity on request; implementations may return null instead.
 */
package app.ads.listener

import android.app.Activity

interface ActivityHolder {
    fun getActivity(): Activity?
}
