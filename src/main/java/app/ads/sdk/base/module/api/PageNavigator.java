package app.ads.sdk.base.module.api;

/** The ad SDK module for the page navigator. */
public interface PageNavigator extends AppModule {
}
