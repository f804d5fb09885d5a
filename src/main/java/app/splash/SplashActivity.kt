package app.splash

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.access.gate.HostFragment

/**
 * The launcher: hosts the setup flow [HostFragment], whose inner page is the [SplashFragment] (with
 * its [app.ads.loader.AdLoader], app.consent.ConsentGrantor); when the flow's steps are done it goes
 * on to the tab home and finishes this activity.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = CONTAINER_ID }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(CONTAINER_ID, HostFragment())
                .commitNow()
        }
    }

    companion object {
        private val CONTAINER_ID: Int = View.generateViewId()
    }
}
