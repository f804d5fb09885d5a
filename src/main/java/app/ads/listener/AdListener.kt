/*
 * Receives ad lifecycle events: load with info, show, click, close, failure.
 */
package app.ads.listener

interface AdListener {
    fun onAdLoaded(adInfo: AdInfo)
    fun onAdClicked()
    fun onAdClosed()
    fun onAdFailed(code: Int, message: String)
    fun onAdShown()
}
