package app.ads.sdk.base.module.api;

/** The ad SDK module for the app-entry (launch) module. */
public interface AppEntry extends AppModule {
}
