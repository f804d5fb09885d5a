/*
 * Extensions that throttle view clicks and open DRouter paths as fragments or activities, plus a
 * toast shown on the application context. Fragment loading passes a shared reference into
 * FragmentCallback and reads it once start returns.
 */
package app.web.routing

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.logging.Logger2
import com.didi.drouter.api.DRouter
import app.databinding.tool.DebugConfig
import app.router.global.FragmentUtils
import app.web.clicks.ViewClicks
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit

/**
 * View.setThrottledClickListener:
 * - 短期内多次重复点击只有第一次生效，这里限制的时间间隔是为了防止用户二次点击认为没有反应产生多次点击事件
 */
@SuppressLint("CheckResult")
fun View.setThrottledClickListener(listener: (View) -> Unit) {
    // Only the first click in each 500 ms window passes; the others are dropped, and the listener
    // receives this view.
    ViewClicks(this)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe(FunctionConsumer { listener(this) })
}


/**
 * loadFragment
 * - 探测底层Fragment代码，防止路由错误
 * @param path
 */
fun Context.loadFragment(path: String): Fragment? = try {
    val fragmentRef = Ref.ObjectRef<Any?>()
    DRouter
        .build(path)
        .start(this, FragmentCallback(fragmentRef))
    // Null unless the callback filled the reference before start returned; a non-fragment value
    // throws, is caught, and gives null.
    fragmentRef.element as Fragment?
} catch (e: Exception) {
    if (DebugConfig.GlobalState.DEBUG) Logger2.logErrorf("loadFragment", "DRouter加载Fragment失败：${e.message}")
    null
}

/**
 * showToast
 * - 探测底层Toast调用
 * @param msg
 */
fun showToast(msg: String) = Toast.makeText(
    FragmentUtils.getApplication(), msg, Toast.LENGTH_SHORT
).show()

fun Context.startActivity(path: String) = DRouter
    .build(path)
    .start(this, ActivityCallback)
