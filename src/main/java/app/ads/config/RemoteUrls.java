package app.ads.config;

import com.y.nativecodec.NativeStringDecoder;

import app.json.mapping.annotations.JsonField;

public final class RemoteUrls {
    @JsonField("deepLinkUrl")
    private final String deepLinkUrl;
    @JsonField("lotteUrl")
    private final String lotteUrl;
    @JsonField("openDelay")
    private final String openDelay;

    public RemoteUrls() {
        this.lotteUrl = "";
        this.deepLinkUrl = "";
        this.openDelay = NativeStringDecoder.decodeString(new byte[]{-10}, 155);
    }

    public final String getLotteUrl() {
        return this.lotteUrl;
    }

    public final String getDeepLinkUrl() {
        return this.deepLinkUrl;
    }

    public final String getOpenDelay() {
        return this.openDelay;
    }
}
