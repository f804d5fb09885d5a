/*
 * Wraps a lambda as a LiveData Observer and forwards each changed value.
 */
package speed.test.ui

import androidx.lifecycle.Observer

class FirstValueObserver constructor(val action:(Any?)->Unit ) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        action.invoke( t )
    }
}
