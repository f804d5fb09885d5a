package app.config.model

/** Novel-feed ad settings: attempts and timeout in seconds. */
class NovelConfig {
    var b1Ad: Int? = null
    var getYAd: Int? = null
}
