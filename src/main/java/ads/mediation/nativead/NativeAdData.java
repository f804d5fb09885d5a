package ads.mediation.nativead;

import android.content.Context;

import ad.feed.view.AdItem;

/** A self-rendered ad's data, made by an adapter for the given request. */
public class NativeAdData extends AdDataBase {
    private final Context context;

    public NativeAdData(Context context, AdItem adItem) {
        super(adItem);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
