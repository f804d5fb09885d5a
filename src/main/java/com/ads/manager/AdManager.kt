/*
 * Registers start-up hooks that do work only when the debug flag passed in is true: they add an
 * activity tracker to the activity stack callbacks, register a link-handling loader and watch the
 * logged-in state. Whenever that state becomes true, initAds sets an event reporter as the ad
 * parameter callback and adds an SDK state listener. The listener logs each state change and
 * passes the first two load states to the content sync, along with whether the request type was
 * MAIN. The attach, create and priority-based hooks do nothing.
 */
package com.ads.manager

import android.app.Application
import android.content.Context
import androidx.lifecycle.Observer
import ad.feed.view.ADManager as Consumer2
import app.ads.sdk.wrapper.state.AdLoadState
import app.ads.sdk.wrapper.state.AdRequestType
import app.ads.sdk.wrapper.AdSdkManager
import app.allowlist.Feature
import app.binding2.LinkHandler
import app.analytics.events.EventReporter
import app.overlay.report.ContentSync
import app.binding2.ActivityTracker
import app.core.SessionManager
import app.lifecycle.ActivityStack
import app.clean.sdk.init.AppInitializer
import app.core.framework.init.startup.InitPriority
import app.banner.load.LoaderManager
import app.settings3.SessionConfig
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

/**
 * Hooks the ad SDK callbacks into the app start-up.
 */
class AdManager : AppInitializer, Feature {

    companion object {
        @JvmField
        val logTag = StringDecoder.decodeString(byteArrayOf(), 13)
    }

    override fun initWithPriority(app: Application, priority: Int) {
    }

    override fun initWithDebug(app: Application, debug: Boolean) {
        // When debug is false this returns at once, so neither the tracker nor the login observer
        // is set up and initAds is not reached from here.
        if (!debug) return
        ActivityStack.getInstance().callbacks.add(ActivityTracker.instance)
        // The observer is registered with observeForever and is not removed, so initAds runs again
        // each time loggedIn emits true.
        SessionManager.sessionCredentials.getInstance().loggedIn.observeForever(object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                if (t) {
                    initAds(app)
                }
            }
        })
    }

    override fun initWithContext(app: Application, context: Context, debug: Boolean) {
        if (!debug) return
        LoaderManager.getInstance().registerLoader(LinkHandler())
    }

    override fun onAttachApp(app: Application) {
    }

    override fun onCreateApp(app: Application) {
    }

    /**
     * The priority reported here is always the default value and does not depend on the value
     * handed to initWithPriority.
     */
    override fun getPriority(): Int {
        return InitPriority.DEFAULT.value
    }

    /**
     * Registers the ad param callback and the SDK state listener.
     */
    private fun initAds(app: Application) {
        SessionConfig.tag.log(NativeStringDecoder.decodeString(byteArrayOf(), 177), NativeStringDecoder.decodeString(byteArrayOf(), 247))
        // setting ad callback
        Consumer2.getInstance().setADParamCallback(EventReporter())
        // setting adlistener
        AdSdkManager.getSharedInstance().addListener(AdStateListener())
    }

    inner class AdStateListener : AdSdkManager.ConfigCallback {

        /**
         * Dispatch is by the enum ordinal, so reordering the AdLoadState constants changes which
         * content sync call a state triggers.
         */
        override fun onStateChanged(state: AdLoadState?, action: AdRequestType?) {
            SessionConfig.tag.log(
                StringDecoder.decodeString(byteArrayOf(), 71),
                StringDecoder.decodeString(byteArrayOf(), 64) + state + StringDecoder.decodeString(byteArrayOf(), 186) + action
            )
            // only the first two load states are forwarded to the content sync
            when (state?.ordinal) {
                // A null state has a null ordinal and falls to the else branch; a null action
                // compares unequal to MAIN and passes false.
                0 -> ContentSync.instance.requestUpdate(action == AdRequestType.MAIN)
                1 -> ContentSync.instance.reloadAll(action == AdRequestType.MAIN)
                else -> {}
            }
        }
    }

}
