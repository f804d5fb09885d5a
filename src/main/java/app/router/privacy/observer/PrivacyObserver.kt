/*
 * Declares methods to bind a NamedItem, register an integer callback tied to a LifecycleOwner, and
 * set an integer state.
 */
package app.router.privacy.observer

import androidx.lifecycle.LifecycleOwner
import app.model.NamedItem

interface PrivacyObserver {
    fun bind(item: NamedItem)
    fun observe(owner: LifecycleOwner, action: (Int) -> Unit)
    fun setState(param: Int)
}
