/*
 * Base for card controllers that are bound to a tab spec and navigator, then attached to a view
 * and consumer, and that push each status with the current state to that consumer. A success or
 * error status hides the view and disposes the controller, which drops the consumer and view so
 * later publishes reach no one.
 */
package app.ui.cards

import android.content.Context
import android.view.View
import app.clean.util.function.SingleConsumer
import app.log.TaggedLogger
import app.log.log
import app.util.text.builder.TextBuilder
import app.request.config.ActionItemDefaults
import app.request.config.RequestConfig
import app.request.config.TabSpec
import com.y.nativecodec.StringDecryptor
import java.util.concurrent.atomic.AtomicBoolean

/** Base for card controllers: holds the bound view, tab spec and navigator, and publishes state changes. */
abstract class BaseController(context: Context) {

    /**
     * Created fresh in bind from the tab label, so reading it before bind throws.
     */
    lateinit var state: RequestConfig
    private var view: View? = null
    var consumer: SingleConsumer<ViewState<RequestConfig>>? = null
    lateinit var model: TabSpec
    lateinit var navigator: CardModel
    /**
     * Set to true by dispose, and nothing here sets it back.
     */
    var disposed = AtomicBoolean(false)

    fun isDisposed(): Boolean = disposed.get()

    fun bind(tab: TabSpec, navigator: CardModel) {
        this.model = tab
        this.navigator = navigator
        state = RequestConfig(tab.label)
    }

    fun attach(view: View, consumer: SingleConsumer<ViewState<RequestConfig>>) {
        this.view = view
        this.consumer = consumer
    }

    fun publish(status: ActionItemDefaults, message: String) {
        TaggedLogger.log(
            StringDecryptor.decode(byteArrayOf(), 131),
            TextBuilder.appendAndBuild(
                byteArrayOf(),
                166,
                StringBuilder().append(StringDecryptor.decode(byteArrayOf(), 202)).append(status),
                message
            )
        )
        // With no consumer attached, or after dispose, the state is dropped.
        consumer?.accept(ViewState(state, status, message))
        // Terminal states hide the view and release the controller
        if (status == ActionItemDefaults.REQUEST_SUCCESS || status == ActionItemDefaults.REQUEST_ERROR) {
            view?.visibility = View.GONE
            dispose()
        }
    }

    /**
     * Keeps the model, navigator and state, and drops only the view and consumer.
     */
    open fun dispose() {
        disposed.set(true)
        consumer = null
        view = null
    }

    abstract fun onRender()

    companion object {
        @JvmField
        val TAG = StringDecryptor.decode(byteArrayOf(), 89)
    }
}
