package app.ads.config

/** A style entry of the remote ad config (lotteStyleCtr, animStyleCtr); read through Gson, no field is used yet. */
class Consumer2
