/*
 * Adapts a Kotlin lambda to an RxJava Consumer, passing each item through.
 */
package app.web.routing

import io.reactivex.rxjava3.functions.Consumer

class FunctionConsumer(private val callback: (Any) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        callback(t)
    }
}
