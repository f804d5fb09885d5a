package app.ads.sdk.wrapper.state;

/** What changed in the ad SDK's configuration (the order is read by listeners). */
public enum AdLoadState {
    SPLASH_CONFIG_READY,
    AD_CONFIG_READY,
    FAILED
}
