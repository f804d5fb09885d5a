package app.ads.sdk.base.module.callback;

/** Told when a module finished its work. */
public interface FinishCallback {
    void onFinish();
}
