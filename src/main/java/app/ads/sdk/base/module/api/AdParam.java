package app.ads.sdk.base.module.api;

/** The ad SDK module for the ad-parameter module. */
public interface AdParam extends AppModule {
}
