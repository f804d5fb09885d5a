// Stand-in for the Kuaishou ads SDK (com.kwad.sdk), which no registry serves: only the members the app calls. No network.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import adstub.AdStub;

/**
 * A self-rendered native ad: a single image (material type 2), the slot id as its name and text.
 * Registered views report show once and each click.
 */
public class KsNativeAd extends KsAd {
    private final String imageUrl;
    private KsAppDownloadListener downloadListener;
    private VideoPlayListener videoPlayListener;

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public interface VideoPlayListener {
        void onVideoPlayReady();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayComplete();

        void onVideoPlayError(int code, int extra);
    }

    KsNativeAd(KsScene scene, String imageUrl) {
        super(scene);
        this.imageUrl = imageUrl;
    }

    public String getAppName() {
        return title();
    }

    public String getAdDescription() {
        return title();
    }

    public String getAppIconUrl() {
        return imageUrl;
    }

    public String getAdSourceLogoUrl(int style) {
        return imageUrl;
    }

    public String getActionDescription() {
        return null;
    }

    /** 1: open a page (2 would be an app download). */
    public int getInteractionType() {
        return 1;
    }

    /** 2: single image (1 would be video, 3 several images). */
    public int getMaterialType() {
        return 2;
    }

    public List<KsImage> getImageList() {
        List<KsImage> list = new ArrayList<>();
        list.add(new KsImage(imageUrl));
        return list;
    }

    public KsImage getVideoCoverImage() {
        return new KsImage(imageUrl);
    }

    /** No video in the stand-in. */
    public View getVideoView(Context context, KsAdVideoPlayConfig config) {
        return null;
    }

    public void setDownloadListener(KsAppDownloadListener l) {
        downloadListener = l;
    }

    public void setVideoPlayListener(VideoPlayListener l) {
        videoPlayListener = l;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, final AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        if (clickViews != null) {
            for (View v : clickViews) {
                if (v != null) {
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View clicked) {
                            listener.onAdClicked(clicked, KsNativeAd.this);
                        }
                    });
                }
            }
        }
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(KsNativeAd.this);
            }
        });
    }
}
