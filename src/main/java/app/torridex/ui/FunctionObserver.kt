/*
 * Adapts a lambda to a LiveData Observer, passing each emitted value through unchanged.
 */
package app.torridex.ui

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

}
