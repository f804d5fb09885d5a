/*
 * Shows a full-screen splash page whose slogan places the app name between two decoded strings.
 * The page closes on a tap on the container or the image, or when any launched activity returns.
 * After the label has been laid out, an overlay is attached relative to it. The view that call
 * returns is kept in rootView and detached in onDestroy.
 */
package com.zalvelia.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.common.text.codec.strings.StringDecoder
import app.storage.util.DensityUtils
import app.ui.animation.AnimationOverlay
import app.ui.base2.BaseActivity
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

open class SplashActivity : BaseActivity() {

    override fun initViews() {
    }

    override fun clearViewCache() {
    }
    /**
     * Holds the view returned by the overlay helper; it is null until the overlay is attached and
     * again after onDestroy.
     */
    private var rootView: View? = null
    private var extraText: String = ""
    /**
     * The helper is created on first access, which is the first attachOverlay or onDestroy call.
     */
    private val state by lazy { AnimationOverlay() }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result, whatever its request or result code, ends the splash.
        closeScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window
        setContentView(R.layout.zge)
        // The !! makes onCreate throw if the launching intent lacks this extra.
        extraText = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 234))!!
        val appNameText = resources.getText(R.string.app_name)
        val tvSlogan = findViewById<TextView>(R.id.ayo)
        tvSlogan.text = NativeStringDecoder.decodeString(byteArrayOf(), 122) + appNameText + NativeStringDecoder.decodeString(byteArrayOf(), 221)
        val container = findViewById<ConstraintLayout>(R.id.sdd)
        container.setOnClickListener {
            closeScreen()
        }
        val actionCard = findViewById<ImageView>(R.id.hwl)
        actionCard.setOnClickListener {
            closeScreen()
        }
        val clickableLabel = findViewById<ConstraintLayout>(R.id.sdd)
        val reflectedLabel = findViewById<LinearLayout>(R.id.nrs)
        // Any earlier overlay is removed before attaching, so a repeated call replaces it rather
        // than adding a second one. The offsets of -50 dp and 5 dp are converted to pixels.
        fun attachOverlay() {
            state.removeFromParent(rootView)
            rootView = state.attachOverlay(
                parent = clickableLabel,
                target = reflectedLabel,
                offsetX = DensityUtils.dpToPx(-50f),
                offsetY = DensityUtils.dpToPx(5f),
                sizeInDp = 100f
            )
        }
        // The overlay needs the label's final size, so wait for its first layout if needed.
        if (ViewCompat.isLaidOut(reflectedLabel) && !reflectedLabel.isLayoutRequested) {
            attachOverlay()
        } else {
            reflectedLabel.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Unregistering first means only the first layout pass attaches the overlay;
                    // later size changes do not reattach it.
                    v.removeOnLayoutChangeListener(this)
                    attachOverlay()
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the overlay and clearing the reference means the field keeps no view from the
        // destroyed screen.
        state.removeFromParent(rootView)
        rootView = null
    }

    fun closeScreen() {
        finish()
    }
}
