/*
 * Plain holder for the config answer's cache section. Every field is nullable, so null means the
 * setting is missing and each reader must supply its own default.
 */
package app.config.model

/** Ad cache settings of the app configuration; times are in seconds. */
class CacheConfig {
    var platforms: List<Any>? = null
    var listPlatforms: List<Any>? = null
    var listLimit: Int? = null
    var listStatus: Int? = null
    var listCacheTime: Long? = null
    var commonCacheTime: Long? = null
    var groupCacheTime: Long? = null
    var dailyLimit: Int? = null
    var extraLimit: Int? = null
    var extraName: String? = null
    var extraStyle: String? = null
    var extraTag: String? = null
    var extraScene: String? = null
    var extraPlatforms: List<Any>? = null
    var switchInterval: Long? = null
}
