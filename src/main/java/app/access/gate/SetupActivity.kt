package app.access.gate

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.ui.base2.BaseActivity

/**
 * Hosts the setup flow, [HostFragment]: its steps run, its inner page (the splash page) shows on
 * top, and at the end it goes on to the tab home and finishes this activity. Route [AccessRoutes.SETUP].
 */
class SetupActivity : BaseActivity() {

    private var restored = false

    override fun onCreate(savedInstanceState: Bundle?) {
        AccessRoutes.register()
        restored = savedInstanceState != null
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        val container = FrameLayout(this).apply { id = CONTAINER_ID }
        setContentView(container)
        if (!restored) {
            supportFragmentManager.beginTransaction()
                .replace(CONTAINER_ID, HostFragment())
                .commitNow()
        }
    }

    companion object {
        private val CONTAINER_ID: Int = View.generateViewId()
    }
}
