package app.config;

import java.util.List;

import app.ads.config.AdConfig;
import app.config.model.AdCacheConfig;
import app.config.model.AdTypesConfig;
import app.config.model.CacheConfig;
import app.config.model.ChannelInfo;
import app.config.model.HeaderConfig;
import app.config.model.NovelConfig;

/**
 * The app configuration the config server (or the bundled asset) answers with. {@code params}
 * holds the remote key-value settings as a JSON object; ConfigStore reads them from there.
 */
public class AppConfig {

    /** Id of the content-feed account, filled by whoever sets up the feed SDK. */
    public static String dpId = "";

    private String params;
    private int trackCounter;
    private CacheConfig cacheConfig;
    private AdTypesConfig adTypes;
    private HeaderConfig header;
    private AdCacheConfig adCache;
    private List<Object> platformList;
    private ChannelInfo channel;
    private NovelConfig novelConfig;
    private AdConfig adConfig;

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public int getTrackCounter() {
        return trackCounter;
    }

    public void setTrackCounter(int trackCounter) {
        this.trackCounter = trackCounter;
    }

    public CacheConfig getCacheConfig() {
        return cacheConfig;
    }

    public AdTypesConfig getAdTypes() {
        return adTypes;
    }

    public HeaderConfig getHeader() {
        return header;
    }

    public AdCacheConfig getAdCache() {
        return adCache;
    }

    public List<Object> getPlatformList() {
        return platformList;
    }

    public ChannelInfo getChannel() {
        return channel;
    }

    public NovelConfig getNovelConfig() {
        return novelConfig;
    }

    /** The ad limits section, or null when the answer has none. */
    public AdConfig adConfig() {
        return adConfig;
    }

    /** True when the answer carried any section at all. */
    public boolean hasContent() {
        return (params != null && !params.isEmpty()) || cacheConfig != null || adTypes != null
                || header != null || adCache != null || (platformList != null && !platformList.isEmpty())
                || channel != null || novelConfig != null || adConfig != null;
    }
}
