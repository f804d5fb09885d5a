/*
 * Logs each video playback stage of a pattern-type-2 express ad and forwards playback errors to
 * the feed item. LoadListener.onADLoaded attaches it before render. It holds the LoadListener only
 * to reach that listener's item. Most log messages are built by TextBuilder.buildMessage, which
 * tags them with the item so events from several ads in the feed can be told apart.
 */
package ad.bid.report;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.y.nativecodec.NativeStringDecoder;

import app.common.text.codec.strings.StringDecoder;
import app.util.text.builder.TextBuilder;
import app.http.client.logging.LogUtil;

public class VideoListener implements NativeExpressMediaListener {
    public final LoadListener loadListener;

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView){
        // Caching, like init, loading, ready, start, pause, completion and detail-page open or
        // close, only writes a log line and leaves the item's state unchanged.
        LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 102), TextBuilder.buildMessage(loadListener.item, new StringBuilder().append(NativeStringDecoder.decode(new byte[]{}, 132))));
    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView){
        LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 246), TextBuilder.buildMessage(loadListener.item, new StringBuilder().append(NativeStringDecoder.decode(new byte[]{}, 203))));
    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError){
        // The only callback that changes item state: the error code is turned into a string
        // through TextBuilder and passed with the message to reportVideoError before the log line
        // is written.
        loadListener.item.reportVideoError(TextBuilder.create("").append(adError.getErrorCode()).toString(), adError.getErrorMsg());
        // Unlike the other callbacks, this log line is built by concatenation rather than
        // buildMessage; it joins the ad id, the error message and the error code between decoded
        // separators.
        LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 175), NativeStringDecoder.decode(new byte[]{}, 241) + loadListener.item.getAdId() + NativeStringDecoder.decode(new byte[]{}, 176) + adError.getErrorMsg() + StringDecoder.decodeString(new byte[]{}, 1) + adError.getErrorCode());
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView){
        LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 217), TextBuilder.buildMessage(loadListener.item, new StringBuilder().append(NativeStringDecoder.decode(new byte[]{}, 60))));
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView){
        LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 123), TextBuilder.buildMessage(loadListener.item, new StringBuilder().append(StringDecoder.decodeString(new byte[]{}, 104))));
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView){
        LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 221), TextBuilder.buildMessage(loadListener.item, new StringBuilder().append(StringDecoder.decodeString(new byte[]{}, 45))));
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView){
        // Detail-page events still arrive here, even though buildVideoOption disables the detail
        // page.
        LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 102), TextBuilder.buildMessage(loadListener.item, new StringBuilder().append(NativeStringDecoder.decode(new byte[]{}, 149))));
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView){
        LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 57), TextBuilder.buildMessage(loadListener.item, new StringBuilder().append(StringDecoder.decodeString(new byte[]{}, 140))));
    }

    /**
     * Ready fires once the video can play; preloadVideo in onADLoaded requests the video ahead of
     * render.
     */
    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long duration){
        LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 228), TextBuilder.buildMessage(loadListener.item, new StringBuilder().append(StringDecoder.decodeString(new byte[]{}, 165))));
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView){
        LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 70), TextBuilder.buildMessage(loadListener.item, new StringBuilder().append(StringDecoder.decodeString(new byte[]{}, 24))));
    }

    /**
     * One VideoListener is created per LoadListener, so every callback here refers to the same
     * feed item.
     */
    public VideoListener(LoadListener loadListener){
        this.loadListener = loadListener;
    }
}
