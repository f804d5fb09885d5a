/*
 * Implements AdListener with empty bodies for all five callbacks, so load, click, failure, close
 * and show events are ignored.
 */
package app.wifispeed.ui

import app.ads.listener.AdInfo
import app.ads.listener.AdListener

/**
 * 广告回调，不处理任何事件
 */
class AdEventListener : AdListener {
    override fun onAdLoaded(adInfo: AdInfo) {

    }

    override fun onAdClicked() {

    }

    override fun onAdFailed(code: Int, message: String) {
    }

    override fun onAdClosed() {

    }

    override fun onAdShown() {
    }

}
