// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: the members the
// app calls, and the listener types its loaders implement. No network.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import adstub.AdStub;

/** Loads feed ads for one slot: one plain ad on the main looper, or the no-fill error when the slot id is empty. */
public class BaiduNativeManager {
    private final Context context;
    private final String adPlaceId;

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message);
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String message);
    }

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void loadFeedAd(RequestParameters parameters, final FeedAdListener listener) {
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                if (AdStub.isEmpty(adPlaceId)) {
                    listener.onNativeFail(BaiduAd.NO_FILL, BaiduAd.NO_FILL_MSG);
                    return;
                }
                List<NativeResponse> ads = new ArrayList<>();
                ads.add(new NativeResponse(adPlaceId, AdStub.imageUrl(context)));
                listener.onNativeLoad(ads);
            }
        });
    }

    public void loadExpressAd(RequestParameters parameters, final ExpressAdListener listener) {
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                if (AdStub.isEmpty(adPlaceId)) {
                    listener.onNativeFail(BaiduAd.NO_FILL, BaiduAd.NO_FILL_MSG);
                    return;
                }
                List<ExpressResponse> ads = new ArrayList<>();
                ads.add(new ExpressResponse(context, adPlaceId));
                listener.onNativeLoad(ads);
            }
        });
    }
}
