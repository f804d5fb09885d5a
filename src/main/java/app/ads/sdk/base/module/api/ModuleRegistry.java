package app.ads.sdk.base.module.api;

/** The ad SDK module for the registry of the SDK's services. */
public interface ModuleRegistry extends AppModule {
}
