// Stand-in for the Pangle (CSJ) ads SDK (com.bytedance.sdk.openadsdk), which no registry serves: the
// members the app calls, and the listener types its loaders implement. No network.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import adstub.AdStub;

/** A self-rendered ad: the code id as title and text, one placeholder image; registered views report show and clicks. */
public class TTNativeAd extends TTAd {
    private final String imageUrl;

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    TTNativeAd(AdSlot slot, String imageUrl) {
        super(slot);
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title();
    }

    public String getDescription() {
        return title();
    }

    /**
     * Always null in this stub, unlike the Pangle SDK, which gives the ad's call-to-action text.
     */
    public String getButtonText() {
        return null;
    }

    public TTImage getIcon() {
        // The icon and the single image share one placeholder URL in this stub, while the Pangle
        // SDK takes each from the ad's creative.
        return new TTImage(imageUrl);
    }

    public List<TTImage> getImageList() {
        List<TTImage> list = new ArrayList<>();
        list.add(new TTImage(imageUrl));
        return list;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        if (clickViews != null) {
            for (View v : clickViews) {
                if (v != null) {
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View clicked) {
                            listener.onAdClicked(clicked, TTNativeAd.this);
                        }
                    });
                }
            }
        }
        if (creativeViews != null) {
            for (View v : creativeViews) {
                if (v != null) {
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View clicked) {
                            listener.onAdCreativeClick(clicked, TTNativeAd.this);
                        }
                    });
                }
            }
        }
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(TTNativeAd.this);
            }
        });
    }
}
