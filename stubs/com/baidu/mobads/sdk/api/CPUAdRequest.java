// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: the members the
// app calls, and the listener types its loaders implement. No network.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

/** A content (CPU) feed request. */
public class CPUAdRequest {
    private final int downloadAppConfirmPolicy;
    private final String customUserId;
    private final int listScene;
    private final String keyWords;
    private final CpuLpFontSize lpFontSize;
    private final String subChannelId;
    private final Map<String, String> extras;

    private CPUAdRequest(Builder b) {
        downloadAppConfirmPolicy = b.downloadAppConfirmPolicy;
        customUserId = b.customUserId;
        listScene = b.listScene;
        keyWords = b.keyWords;
        lpFontSize = b.lpFontSize;
        subChannelId = b.subChannelId;
        extras = new HashMap<>(b.extras);
    }

    public String getCustomUserId() {
        return customUserId;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public static class Builder {
        private int downloadAppConfirmPolicy;
        private String customUserId;
        private int listScene;
        private String keyWords;
        private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
        private String subChannelId;
        private final Map<String, String> extras = new HashMap<>();

        public Builder setDownloadAppConfirmPolicy(int policy) {
            downloadAppConfirmPolicy = policy;
            return this;
        }

        public Builder setCustomUserId(String id) {
            customUserId = id;
            return this;
        }

        public Builder setListScene(int scene) {
            listScene = scene;
            return this;
        }

        public Builder setKeyWords(String words) {
            keyWords = words;
            return this;
        }

        public Builder addExtra(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize size) {
            lpFontSize = size;
            return this;
        }

        public Builder setSubChannelId(String id) {
            subChannelId = id;
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}
