package app.page.common.ads.config

/** Ad configuration of a content page. */
class ItemRecord {
    /** Receives the ad events of a page. */
    interface AdItem
}
