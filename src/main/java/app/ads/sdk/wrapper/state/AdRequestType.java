package app.ads.sdk.wrapper.state;

/** Who asked for the change: the app's main start, or a later refresh. */
public enum AdRequestType {
    MAIN,
    REFRESH
}
