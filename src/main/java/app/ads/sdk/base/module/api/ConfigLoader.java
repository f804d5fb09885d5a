package app.ads.sdk.base.module.api;

import app.ads.sdk.base.module.callback.FinishCallback;

/** The ad SDK module that loads its configuration; it tells the callback once done. */
public interface ConfigLoader extends AppModule {
    void setFinishCallback(FinishCallback callback);
}
