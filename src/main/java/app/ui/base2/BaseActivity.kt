/*
 * Base activity that runs a launch check before building its views and makes sure cleanup runs
 * only once. onCreate calls onPreCreate, then isLaunchAllowed; a refusal closes the activity and
 * skips initViews. onCleanup is called from onPause when the activity is finishing, or from
 * onDestroy, whichever comes first.
 */
package app.ui.base2

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.qq.e.base.IBase
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * Базовый класс Activity со стандартными инструментами ui.
 */
abstract class BaseActivity : AppCompatActivity(), IBase {

    /**
     * Set on the first notifyDestroyed call so that onCleanup never runs twice, since both onPause
     * and onDestroy can reach it.
     */
    private var destroyHandled = false
    var isValid = true
        private set
    var resultRef = AtomicReference<Any?>()

    private fun notifyDestroyed() {
        if (!destroyHandled) {
            destroyHandled = true
            onCleanup()
        }
    }

    abstract fun initViews()

    open fun onCleanup() {}

    open fun closeActivity() {
        finish()
    }

    open fun isLaunchAllowed(): Boolean = true

    open fun getScreenName(): String = ""

    open fun onPreCreate(savedInstanceState: Bundle?) {}

    open fun exitActivity() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPreCreate(savedInstanceState)
        // Stays false after a refused launch, so callers can tell that the activity never set up
        // its views.
        isValid = isLaunchAllowed()
        if (!isValid) {
            closeActivity()
            return
        }
        initViews()
    }

    fun getScope(): CoroutineScope  = lifecycleScope

    /** A view of this activity by id; subclasses cache the views they find. */
    open fun findCachedView(id: Int): View? = findViewById(id)

    open fun clearViewCache() {}

    override fun onDestroy() {
        super.onDestroy()
        notifyDestroyed()
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            notifyDestroyed()
        }
    }
}
