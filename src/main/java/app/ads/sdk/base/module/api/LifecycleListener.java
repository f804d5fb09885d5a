package app.ads.sdk.base.module.api;

/** The ad SDK module for the SDK's lifecycle listener. */
public interface LifecycleListener extends AppModule {
}
