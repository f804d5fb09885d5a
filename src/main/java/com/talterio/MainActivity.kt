/*
 * Hosts a web-container page. On creation it takes a pending Navigator.NavRequest from the shared
 * ExpiringCache, binds it to this activity, and stores it again under the page key. It then loads
 * two router-resolved fragments into separate containers. If no request is cached, the activity
 * finishes at once. Activity results go on to a lazily created WebViewModel.
 */
package com.talterio

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.common.text.codec.strings.StringDecoder
import app.ui.base2.BaseActivity
import app.ui.base2.LazyFragment
import app.cache.queue.ExpiringCache
import com.alibaba.android.arouter.launcher.ARouter
import app.ui.webcontainer.Navigator
import app.ui.webcontainer.WebViewModel
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

class MainActivity : BaseActivity() {

    @JvmField
    var isReady = false
    @JvmField
    var backgroundText = StringDecoder.decode(byteArrayOf(), 242)
    @JvmField
    var titleText = ""
    @JvmField
    var subtitleText = ""
    @JvmField
    var footerText = ""

    private val firstContainerId = R.id.tdq
    private val secondContainerId = R.id.kq7

    /**
     * NewInstanceFactory needs WebViewModel to have a no-argument constructor. The instance is
     * scoped to this activity and created on first access.
     */
    private val viewModel: WebViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(WebViewModel::class.java)
    }

    override fun initViews() {
        setContentView(R.layout.ter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ExpiringCache.getInstance()
        // With as?, both a missing entry and an entry of another type end in finish(), and
        // onCreate returns before any fragment is added.
        val startQuest =
            ExpiringCache.getInstance().get(Navigator.startKey) as? Navigator.NavRequest
                ?: return finish()

        startQuest.attachActivity(this)
        // Stored under pageKey after attachActivity has run, so readers of that key get the
        // request already bound to this activity.
        ExpiringCache.getInstance()
            .put(Navigator.pageKey, startQuest)

        // navigation() returns an untyped object, and the hard cast throws if the route does not
        // yield a LazyFragment.
        val homeScreen =
            ARouter.getInstance()
                .build(NativeStringDecoder.decodeString(byteArrayOf(), 145))
                .navigation() as LazyFragment

        val overlayScreen = ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 111))
            .navigation() as LazyFragment

        // homeScreen goes into firstContainerId and overlayScreen into secondContainerId, each in
        // its own transaction.
        replaceFragment(homeScreen, firstContainerId)
        replaceFragment(overlayScreen, secondContainerId)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    private fun replaceFragment(fragment: LazyFragment, containerId: Int) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(containerId, fragment)
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        // commit() schedules the transaction instead of running it immediately, and throws if
        // called after the activity state is saved.
        fragmentTransaction.commit()
    }
}
