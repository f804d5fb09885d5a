package app.splash

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/**
 * The launcher: hosts [SplashFragment], which asks the splash [app.ads.loader.AdLoader]
 * (app.consent.ConsentGrantor) and goes on to the route "/app/main", finishing this activity.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = CONTAINER_ID }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(CONTAINER_ID, SplashFragment())
                .commitNow()
        }
    }

    companion object {
        private val CONTAINER_ID: Int = View.generateViewId()
    }
}
