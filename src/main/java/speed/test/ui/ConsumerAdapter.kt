/*
 * Wraps a lambda as an RxJava Consumer and forwards each accepted value.
 */
package speed.test.ui

import io.reactivex.rxjava3.functions.Consumer

class ConsumerAdapter ( val callback:(Any?)->Unit ) : Consumer<Any> {

    override fun accept( t:Any ) {
        callback.invoke(t )
    }
}
