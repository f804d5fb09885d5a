// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: the members the
// app calls, and the listener types its loaders implement. No network.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import adstub.AdStub;

/**
 * Loads the content (CPU) feed: each load answers on the main looper with one plain news item
 * made from the request (the channel and page as its title, a placeholder image), or with the
 * no-fill error when the app id is empty.
 */
public class NativeCPUManager {
    private final Context context;
    private final String appId;
    private final CPUAdListener listener;
    private CPUAdRequest request;
    private int timeoutMillis;

    public interface DataPostBackListener {
        void postback(JSONObject data);
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> ads);

        void onAdError(String reason, int code);

        void onDisLikeAdClick(int position, String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onExitLp();

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener listener);
    }

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.context = context;
        this.appId = appId;
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void setRequestTimeoutMillis(int millis) {
        timeoutMillis = millis;
    }

    /**
     * The showAd flag is ignored. Each load answers with one news item titled channel and page
     * joined by an underscore (channel 1022, page 1 gives "1022_1"), or with the no-fill error
     * when the app id is empty.
     */
    public void loadAd(final int pageIndex, final int channelId, boolean showAd) {
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (AdStub.isEmpty(appId)) {
                    listener.onAdError(BaiduAd.NO_FILL_MSG, BaiduAd.NO_FILL);
                    return;
                }
                List<IBasicCPUData> ads = new ArrayList<>();
                ads.add(new Item(channelId + "_" + pageIndex, AdStub.imageUrl(context)));
                listener.onAdLoaded(ads);
            }
        });
    }

    /** The one plain news item. */
    private static final class Item implements IBasicCPUData {
        private final String title;
        private final String image;

        Item(String title, String image) {
            this.title = title;
            this.image = image;
        }

        @Override
        public String getType() {
            return "news";
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getDesc() {
            return title;
        }

        @Override
        public String getAuthor() {
            return "";
        }

        @Override
        public String getUpdateTime() {
            return "";
        }

        @Override
        public String getContentClickUrl() {
            return "";
        }

        @Override
        public boolean isNeedDownloadApp() {
            return false;
        }

        @Override
        public String getBaiduLogoUrl() {
            return image;
        }

        @Override
        public String getBrandName() {
            return "";
        }

        @Override
        public String getHotId() {
            return "";
        }

        @Override
        public String getHotWord() {
            return title;
        }

        @Override
        public String getImage() {
            return image;
        }

        @Override
        public String getThumbUrl() {
            return image;
        }

        @Override
        public List<String> getImageUrls() {
            return Collections.singletonList(image);
        }

        @Override
        public List<String> getSmallImageUrls() {
            return Collections.singletonList(image);
        }

        @Override
        public int getScore() {
            return 0;
        }

        @Override
        public void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews,
                                               final CpuNativeStatusCB callback) {
            if (callback == null) {
                return;
            }
            View.OnClickListener click = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onNotifyPerformance("click");
                }
            };
            for (List<View> list : java.util.Arrays.asList(clickViews, creativeViews)) {
                if (list != null) {
                    for (View v : list) {
                        if (v != null) {
                            v.setOnClickListener(click);
                        }
                    }
                }
            }
            AdStub.post(new Runnable() {
                @Override
                public void run() {
                    callback.onNotifyPerformance("impression");
                }
            });
        }
    }
}
