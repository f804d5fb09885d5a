package app.cache.store.keys.names.impl

/** Keys of the counters the ad settings page reads. */
object PrefKeys {
    @JvmStatic
    fun messageCountKey(): String = "message_count"

    @JvmStatic
    fun placementCountKey(): String = "placement_count"

    @JvmStatic
    fun paramCountKey(): String = "param_count"

    @JvmStatic
    fun resourceCountKey(): String = "resource_count"

    @JvmStatic
    fun resourceTotalKey(): String = "resource_total"

    @JvmStatic
    fun cleanupCountKey(): String = "cleanup_count"
}
