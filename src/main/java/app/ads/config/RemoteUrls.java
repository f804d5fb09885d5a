/*
 * Gson-mapped holder of two URL strings and an open-delay string read from JSON; the no-argument
 * constructor supplies defaults, which Gson can overwrite on these final fields when it
 * deserializes.
 */
package app.ads.config;

import com.y.nativecodec.NativeStringDecoder;

import com.google.gson.annotations.SerializedName;

public final class RemoteUrls {
    @SerializedName("deepLinkUrl")
    private final String deepLinkUrl;
    @SerializedName("lotteUrl")
    private final String lotteUrl;
    @SerializedName("openDelay")
    private final String openDelay;

    public RemoteUrls() {
        this.lotteUrl = "";
        this.deepLinkUrl = "";
        // Unlike the two URLs, which default to empty strings, openDelay gets its default from the
        // native decoder.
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
