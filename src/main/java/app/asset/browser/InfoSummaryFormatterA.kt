/*
 * Formats an ad item as type, colon, id, e.g. "banner:7".
 */
package app.asset.browser

import app.ads.config.AdConfig

object InfoSummaryFormatterA : Function1<AdConfig.Item, CharSequence> {
    override fun invoke(adItem: AdConfig.Item): CharSequence {
        return "${adItem.type}:${adItem.id}"
    }
}
