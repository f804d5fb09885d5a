package app.ads.config

/** Holder of the high-ad style entry of the remote ad config. */
class AdStyleConfig {
    /** One style of the high-ad scenes; read through Gson, no field is used yet. */
    class AdStyle
}
