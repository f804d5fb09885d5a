/*
 * Reduced ad callback: shown, completed, or an error with a code.
 */
package app.ads.listener

/**
 * 回调类型
 */
interface SimpleAdCallback {
    fun onShown()
    fun onComplete()
    fun onError(code: Int, message: String)
}
