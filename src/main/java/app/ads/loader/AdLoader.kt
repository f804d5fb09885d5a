/*
 * Loads from optional parameters and reports the outcome through a Boolean callback.
 */
package app.ads.loader

interface AdLoader {
    fun load(param: LoadParams?, callback: (Boolean) -> Unit)
}
