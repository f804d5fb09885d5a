/*
 * Extension helpers for debounced clicks, layout inflation, setting text by id, and placing a
 * ViewWrapper between a view and its parent at the same position. Fragment wrapping ties removal
 * of the wrapper to the ON_DESTROY event. The file also checks network availability and runs
 * actions on the main thread.
 */
package app.ui.binding6

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.codec.builder.BuilderTextDecoder
import app.core.text.codec.TextDecoder
import app.lifecycle.LifecycleEventListener
import app.lifecycle.LifecycleObserverWrapper
import app.lifecycle.bind
import com.y.nativecodec.NativeStringDecoder
import java.util.concurrent.TimeUnit
import com.y.b.PlatformValues

fun View.setDebouncedClickListener(
    interval: Long = 500L,
    timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    action:(View) -> Unit
) {
    // Each call installs a new listener, which replaces any earlier click listener and starts with
    // a fresh debounce time.
    setOnClickListener(DebouncedClickListener(interval, timeUnit, action))
}

fun Context.inflate2(
    @LayoutRes layoutId: Int, root: ViewGroup, needAttachToRoot : Boolean ) : View
{
    val view = LayoutInflater.from(this).inflate(layoutId, root, needAttachToRoot)
    return view
}
fun Activity.setActivityTextById(@IdRes id: Int, text: String) {
    try {
        // A missing view yields null and skips the assignment; exceptions are only printed, so the
        // call never throws.
        findViewById<TextView>(id)?.text= text
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun View.setTextById(@IdRes id: Int, text: String) {
    try {
        findViewById<TextView>(id)?.text= text
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun <T : View> View.findView(@IdRes id: Int): T? =  try {
    findViewById<T>(id)
} catch (e: Exception) {
    e.printStackTrace()
    null
}

fun View.wrapView(): ViewWrapper {
    // An already wrapped view returns its existing wrapper, so repeated calls do not nest
    // wrappers.
    if (parent is ViewWrapper) {
        return parent as ViewWrapper
    }

    // Wrapping is refused for these parents: this throws with the view appended to the message.
    if (parent is ViewPager || parent is RecyclerView) {
        // Wrapping a direct child of a ViewPager or RecyclerView is not supported
        val builder = StringBuilder().append(TextDecoder.decode(byteArrayOf(), 55)).append(this)
        throw UnsupportedOperationException(BuilderTextDecoder.appendDecoded(byteArrayOf(), 166, builder))
    }

    // Any other parent is cast to ViewGroup, so a detached view with a null parent fails here.
    val parent: ViewGroup = parent as ViewGroup
    // Index and layout params are read before removal, so the wrapper takes the view's exact slot;
    // it also takes the view's id.
    val indexOfChild = parent.indexOfChild(this)
    val layoutParams = layoutParams
    parent.removeView(this)
    val viewWrapper = ViewWrapper(context)
    viewWrapper.id = id
    parent.addView(viewWrapper, indexOfChild, layoutParams)
    // The view fills the wrapper and is also recorded as its content.
    viewWrapper.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    viewWrapper.content = this
    return viewWrapper
}

fun Activity.wrapActivityContent(): ViewWrapper {
    val contentView = findViewById<View>(android.R.id.content)
    // Wraps the first child of android.R.id.content, and fails if there is no child.
    return (contentView as ViewGroup).getChildAt(0).wrapView()
}

fun Fragment.wrapFragmentView(): ViewWrapper {
    // Requires the fragment's view to exist; the wrapper is detached from its parent when the
    // lifecycle reaches ON_DESTROY.
    val viewWrapper = view!!.wrapView()
    lifecycle.bind(object : LifecycleEventListener {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                (viewWrapper.parent as ViewGroup).removeView(viewWrapper)
                lifecycle.removeObserver(LifecycleObserverWrapper(this) )
            }
        }
    })
    return viewWrapper
}

fun isNetworkAvailable(context: Context?): Boolean {
    val manager = context?.let { PlatformValues.service(it, NativeStringDecoder.decode(byteArrayOf(), 27), ConnectivityManager::class.java)
            as ConnectivityManager }
    // A null context, a null manager or no active network all give false.
    val info = manager?.activeNetworkInfo
    return info?.isAvailable ?: false
}

fun runOnMainThread(action:() -> Unit) {
    // On the main thread the action runs synchronously; on any other thread it is posted and runs
    // later.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        action()
    } else {
        Handler(Looper.getMainLooper()).post(object: Runnable {
            override fun run() {
                action()
            }
        })
    }
}
