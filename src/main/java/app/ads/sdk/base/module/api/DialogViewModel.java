package app.ads.sdk.base.module.api;

/** The ad SDK module for the SDK's dialogs. */
public interface DialogViewModel extends AppModule {
}
