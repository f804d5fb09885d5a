package app.ads.config;

/** One entry of a {@link ConfigGroup} of the remote ad config (read through Gson); no field is read yet. */
public final class AppConfig {
}
