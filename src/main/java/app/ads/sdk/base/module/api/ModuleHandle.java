package app.ads.sdk.base.module.api;

/** The ad SDK module for the extra module handle. */
public interface ModuleHandle extends AppModule {
}
