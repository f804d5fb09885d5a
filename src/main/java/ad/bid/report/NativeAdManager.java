/*
 * Loads a single native ad for an AdItem through the ad SDK, turns it into a NativeAdData for the
 * mediation layer, and later binds it to whatever view the renderer supplies. loadAd creates the
 * NativeUnifiedAD. Its onADLoaded callback fills adData according to the ad's pattern type,
 * installs a RegisterViewListener that calls bindAdView, and then either shows the ad at once or
 * waits for the bidding result. bindAdView wraps the host view's children in a NativeAdContainer
 * and wires the click, exposure, status and video callbacks. The nativeAds map, keyed by ad id,
 * holds loaded ads so that handleLoss can report a lost bid, and imageRatio is shared across every
 * load made by this instance.
 */
package ad.bid.report;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.rich.mean.battery.R;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListenerWithClickInfo;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.VideoPreloadListener;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.y.nativecodec.NativeStringDecoder;
import com.garrilix.widget.AnimatedView;

import java.util.ArrayList;
import java.util.List;

import ad.extra.filler.NativeDataFiller;
import ad.feed.view.AdItem;
import ad.feed.view.AdManager;
import ads.mediation.nativead.NativeAdData;
import ad.mediation.ads.nativead.NativeAdRenderer;
import ads.mediation.nativead.ViewBinder;
import app.image.util.ValueUtils;
import app.bitmap.loader.BitmapLoader;
import ads.mediation.logging.BitmapUtils;
import app.http.client.logging.LogUtil;
import app.ads.sdk.wrapper.AdSdkManager;
import app.common.text.codec.strings.StringDecoder;
import app.util.text.builder.TextBuilder;

import pl.droidsonroids.gif.GifImageView;

public class NativeAdManager {

    /**
     * Height divided by width of a fetched picture. It stays 1.0 until a picture load succeeds,
     * and once it changes loadAd stops fetching pictures for it.
     */
    private float imageRatio = 1.0f;

    /**
     * Keyed by adItem.getAdId(). An entry is put in onADLoaded and removed in bindAdView, in
     * handleLoss and in the bidding onFail callback.
     */
    private final SparseArray<NativeUnifiedADData> nativeAds = new SparseArray<>();

    //设置透明度
    public static Bitmap applyAlpha(Bitmap bitmap, int alpha) {
        // alpha is a percentage; each pixel keeps its RGB and gets the scaled alpha, replacing its
        // old alpha. The source bitmap is only read, and a new ARGB_8888 bitmap of the same size
        // is returned. The pixel buffer holds width*height ints.
        int len = bitmap.getWidth() * bitmap.getHeight();
        int[] colors = new int[len];
        bitmap.getPixels(colors, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Integer scaling from 0..100 to 0..255, e.g. alpha 50 gives 255*50/100 = 127, and alpha 1
        // gives 2.
        int hexAlpha = (255 * alpha / 100);
        for (int i = 0; i < len; i++) {
            colors[i] = (hexAlpha << 24) | (colors[i] & 0x00FFFFFF);
        }
        return Bitmap.createBitmap(colors, bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /**
     * Breadth-first search that starts with root itself and returns the first MediaView in level
     * order, or null when the tree has none.
     */
    private MediaView findMediaView(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        while (!views.isEmpty()) {
            View view = views.remove(0);
            if (view instanceof MediaView) {
                return (MediaView) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                int count = group.getChildCount();
                for (int i = 0; i < count; i++) {
                    views.add(group.getChildAt(i));
                }
            }
        }
        return null;
    }

    /**
     * Moves every child of group into a new NativeAdContainer and puts that container back as
     * group's only child, then registers it with the SDK. group must already have layout params,
     * because the container copies their width and height.
     */
    private void bindAdView(ViewGroup group, List<View> clickableViews, NativeUnifiedADData nativeAD, AdItem adItem, NativeAdData adData) {
        ViewGroup.LayoutParams lp = group.getLayoutParams();
        NativeAdContainer container = new NativeAdContainer(AdManager.sharedInstance().getApplication());
        container.setLayoutParams(new FrameLayout.LayoutParams(lp.width, lp.height));
        // Once the ad is bound, handleLoss no longer finds it, so no loss notification can be sent
        // for it.
        nativeAds.remove(adItem.getAdId());
        // The caller's list is emptied and refilled with the children that will be registered as
        // click targets.
        clickableViews.clear();
        // The count is read once because each removal shrinks group. With 4 children the loop runs
        // 4 times, and each pass moves the current first child to index i, so the original order
        // is kept.
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            // 每次移走后，下一个子View都在0位
            View child = group.getChildAt(0);
            // The params are read before removal so that the child keeps its own params inside the
            // container.
            ViewGroup.LayoutParams lp2 = child.getLayoutParams();
            group.removeView(child);
            container.addView(child, i, lp2);
            // GifView不能被点击
            if (!(child instanceof AnimatedView) && !(child instanceof GifImageView)
                    && !child.isClickable()) {
                // A child that already reports isClickable() is not added to this list.
                clickableViews.add(child);
            }
        }
        group.addView(container);
        //广告事件回调
        nativeAD.setNativeAdEventListener(new NativeADEventListenerWithClickInfo() {

            @Override
            public void onADClicked(View view) {
                adItem.onClick();
            }

            @Override
            public void onADError(AdError adError) {
                // SDK errors here are only logged; adItem is not told.
                String buffer = NativeStringDecoder.decodeString(new byte[]{}, 99) + adError.getErrorMsg();
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 133), buffer);
            }

            @Override
            public void onADExposed() {
                adItem.onExposure();
            }

            @Override
            public void onADStatusChanged() {
                handleAppStatus(nativeAD, adData);
            }
        });
        // Each of the four layout blocks below runs only when this parameter is empty.
        String vpx = adItem.getParam(NativeStringDecoder.decodeString(new byte[]{}, 213));
        String sd = StringDecoder.decode(new byte[]{}, 49) + adItem.getParam(NativeStringDecoder.decodeString(new byte[]{}, 48));
        LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 111), sd);

        //Left
        if (adItem.getParam(StringDecoder.decode(new byte[]{}, 2)).equals(NativeStringDecoder.decodeString(new byte[]{}, 118))
                && adItem.getParam(NativeStringDecoder.decodeString(new byte[]{}, 143)).equals(NativeStringDecoder.decodeString(new byte[]{}, 21))
                && TextUtils.isEmpty(vpx)) {
            // The listener removes itself first, so it runs once, at the first layout pass after
            // this method returns. That pass comes after bindAdToView below, so it also sees any
            // children that call added.
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // 遍历这个container里面的所有的View，找到ImageView，修改它的margin
                    for (int i = 0; i < container.getChildCount(); i++) {
                        // Only direct children of the container are checked; an ImageView nested
                        // deeper is left as it is.
                        View child = container.getChildAt(i);
                        if (child instanceof ImageView) {
                            DisplayMetrics outMetrics = AdManager.sharedInstance().getApplication().getResources().getDisplayMetrics();
                            int mSmall = 0;
                            // A positive configured size wins. Otherwise the shorter screen side
                            // is used; on a 1080x2340 screen that is 1080, giving a bottom margin
                            // of 1080*3/16 = 202 px.
                            if (adItem.getParamInt(StringDecoder.decode(new byte[]{}, 4)) > 0) {
                                mSmall = adItem.getParamInt(NativeStringDecoder.decodeString(new byte[]{}, 151));
                            } else {
                                mSmall = Math.min(outMetrics.widthPixels, outMetrics.heightPixels);
                            }
	                    // New params replace the child's own, so its size becomes wrap_content
	                    // whatever it was before.
	                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	                    lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
	                    lp.setMargins(0, 0, 0, mSmall * 3 / 16);
	                    child.setLayoutParams(lp);
                        }
                    }
                }
            });
        }

        //Right
        if (adItem.getParam(StringDecoder.decode(new byte[]{}, 190)).equals(StringDecoder.decode(new byte[]{}, 231))
                && adItem.getParam(StringDecoder.decode(new byte[]{}, 33)).equals(StringDecoder.decode(new byte[]{}, 248))
                && TextUtils.isEmpty(vpx)) {
            // Same one-shot pattern as the block above, but the ImageView is pinned to the
            // bottom-right.
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 152), NativeStringDecoder.decodeString(new byte[]{}, 221));
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // 遍历这个container里面 的所有的View，找到ImageView，修改它的margin
                    for (int i = 0; i < container.getChildCount(); i++) {
                        View child = container.getChildAt(i);
                        if (child instanceof ImageView) {
                                    LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 68), NativeStringDecoder.decodeString(new byte[]{}, 69));
                            DisplayMetrics outMetrics = AdManager.sharedInstance().getApplication().getResources().getDisplayMetrics();
                            // A positive configured value wins; otherwise the shorter screen side
                            // is used.
                            int mRight = 0;
                            if (adItem.getParamInt(NativeStringDecoder.decodeString(new byte[]{}, 146)) > 0) {
                                mRight = adItem.getParamInt(StringDecoder.decode(new byte[]{}, 229));
                            } else {
                                mRight = Math.min(outMetrics.widthPixels, outMetrics.heightPixels);
                            }
	                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	                    lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;

	                    // With 1080 this gives a right margin of 1080/40 = 27 px and a bottom
	                    // margin of 1080*9/40 = 243 px.
	                    lp.setMargins(0, 0, mRight / 40, mRight * 9 / 40);
	                    child.setLayoutParams(lp);
                        }
                    }
                }
            });
        }

        //Left, margin按container高度
        if (adItem.getParam(NativeStringDecoder.decodeString(new byte[]{}, 110)).equals(NativeStringDecoder.decodeString(new byte[]{}, 151))
                && adItem.getParam(StringDecoder.decode(new byte[]{}, 126)).equals(NativeStringDecoder.decodeString(new byte[]{}, 129))
                && TextUtils.isEmpty(vpx)) {
            // Same one-shot pattern, but the margin is taken from the container's height, which
            // has its laid-out value only inside this callback; before layout it would be 0.
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // 遍历这个container里面 的所有的View，找到ImageView，修改它的margin
                    for (int i = 0; i < container.getChildCount(); i++) {
                        View child = container.getChildAt(i);
                        if (child instanceof ImageView) {
		                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		                lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
		                // A container 640 px tall gives a bottom margin of 640*5/64 = 50 px.
		                lp.setMargins(0, 0, 0, container.getHeight() * 5 / 64);
		                child.setLayoutParams(lp);
                        }
                    }
                }
            });
        }

        //隐藏a0q视图，把ImageView移到d65中
        if (adItem.getParam( NativeStringDecoder.decodeString(new byte[]{}, 220)).equals( StringDecoder.decode(new byte[]{}, 166))
        && TextUtils.isEmpty(vpx)) {
            // One-shot listener that hides view a0q and moves each direct ImageView child of the
            // container into the d65 group, anchored bottom-right.
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    View ad1 = container.findViewById(R.id.a0q);
                    ViewGroup add1parent = container.findViewById(R.id.d65);
                    if (ad1 != null) {
                        // INVISIBLE keeps the view's space in the layout, unlike GONE.
                        ad1.setVisibility(View.INVISIBLE);
                    }
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // 遍历这个container里面 的所有的View，找到ImageView，移到add1parent中
                    for (int i = 0; i < container.getChildCount(); i++) {
                        View child = container.getChildAt(i);
                        if (child instanceof ImageView) {
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                            // A view must be detached from its parent before addView, or Android
                            // throws IllegalStateException.
                            if(child.getParent() != null) {
                                ((ViewGroup)child.getParent()).removeView(child);
                            }
                            child.setLayoutParams(lp);
                            add1parent.addView(child,lp);
                        }
                    }
                }
            });
        }

        // Registers the container and the collected click targets with the SDK. It runs after the
        // layout listeners are added but before any of them fires.
        nativeAD.bindAdToView(group.getContext(), container, null, clickableViews);
        // Pattern type 2 is the video branch in loadAd's switch, where the video was paused.
        if (nativeAD.getAdPatternType() == 2) {
            VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(!adItem.getType().equals(StringDecoder.decode(new byte[]{}, 125)))// 播放时是否静音
                .setDetailPageMuted(true)
                .setAutoPlayPolicy(1)
                .setEnableDetailPage(false)// 用来控制是否允许点击视频区域进入视频详情页
                .setNeedCoverImage(true)// 是否需要封面图
                .setNeedProgressBar(true)// 是否需要进度条
                .build();
            // The search starts at group, which now holds the container, so it finds the first
            // MediaView among the moved children; if there is none, null is passed.
            nativeAD.bindMediaView(findMediaView(group), videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                    // Every video callback logs. The ready, start, pause and complete events are
                    // also forwarded to adData's media listener when one is set, and a video click
                    // counts as an ad click.
                    StringBuilder sb = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 23));
                    String message = TextBuilder.appendAdInfo(adItem, sb);
                    LogUtil.logInfoMessage(StringDecoder.decode(new byte[]{}, 190), message);
                }

                @Override
                public void onVideoLoading() {
                    StringBuilder sb = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 22));
                    String message = TextBuilder.appendAdInfo(adItem, sb);
                    LogUtil.logInfoMessage(NativeStringDecoder.decodeString(new byte[]{}, 15), message);
                }

                @Override
                public void onVideoReady() {
                    StringBuilder sb = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 13));
                    String message = TextBuilder.appendAdInfo(adItem, sb);
                    LogUtil.logInfoMessage(StringDecoder.decode(new byte[]{}, 241), message);
                    if (adData.getMediaListener() != null){
                        // Reports the video as loaded to the mediation layer once the SDK says it
                        // is ready to play.
                        adData.getMediaListener().onVideoLoad();
                    }
                }

                @Override
                public void onVideoLoaded(int i) {
                    StringBuilder sb = new StringBuilder();
                    // This callback has no adItem info; the log text is built only from the SDK's
                    // int argument.
                    String message = TextBuilder.formatInt(new byte[]{}, 254, sb, i);
                    LogUtil.logInfoMessage(StringDecoder.decode(new byte[]{}, 255), message);
                }

                @Override
                public void onVideoStart() {
                    StringBuilder sb = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 60));
                    String message = TextBuilder.appendAdInfo(adItem, sb);
                    LogUtil.logInfoMessage(StringDecoder.decode(new byte[]{}, 73), message);
                    if (adData.getMediaListener() != null){
                        adData.getMediaListener().onVideoAdStartPlay();
                    }
                }

                @Override
                public void onVideoPause() {
                    StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 61));
                    String message = TextBuilder.appendAdInfo(adItem, sb);
                    LogUtil.logInfoMessage(StringDecoder.decode(new byte[]{}, 13), message);
                    if (adData.getMediaListener() != null){
                        adData.getMediaListener().onVideoAdPaused();
                    }
                }

                @Override
                public void onVideoResume() {
                    StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 187));
                    String message = TextBuilder.appendAdInfo(adItem, sb);
                    LogUtil.logInfoMessage(NativeStringDecoder.decodeString(new byte[]{}, 77), message);
                }

                @Override
                public void onVideoCompleted() {
                    StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 81));
                    String message = TextBuilder.appendAdInfo(adItem, sb);
                    LogUtil.logInfoMessage(NativeStringDecoder.decodeString(new byte[]{}, 16), message);
                    if (adData.getMediaListener() != null){
                        adData.getMediaListener().onVideoAdComplete();
                    }
                }

                @Override
                public void onVideoStop() {
                    StringBuilder sb = new StringBuilder( StringDecoder.decode(new byte[]{}, 14));
                    String message = TextBuilder.appendAdInfo(adItem, sb);
                    LogUtil.logInfoMessage(NativeStringDecoder.decodeString(new byte[]{}, 17), message);
                }

                @Override
                public void onVideoClicked() {
                    StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 130));
                    String message = TextBuilder.appendAdInfo(adItem, sb);
                    LogUtil.logInfoMessage(StringDecoder.decode(new byte[]{}, 204), message);
                    // Same effect as onADClicked, so a click on the video area is reported to
                    // adItem.
                    adItem.onClick();
                }

                @Override
                public void onVideoError(AdError adError) {
                    // The message joins the ad id, the SDK error code and the error message;
                    // adItem is not told of the failure.
                    String message = StringDecoder.decode(new byte[]{}, 155) + adItem.getAdId() + StringDecoder.decode(new byte[]{}, 130) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, 125) + adError.getErrorMsg();
                    LogUtil.logInfoMessage(StringDecoder.decode(new byte[]{}, 253), message);
                }
            });
            // Starts playback after binding, reversing the pauseVideo call made in loadAd.
            nativeAD.startVideo();
        }
    }

    /**
     * Maps the SDK's app status to adData's download listener. Status 0 returns, and 1 calls
     * onStart. Status 4 calls onProgress and then falls through into the 8 case, so it also calls
     * onStatusChanged. Status 8 calls only onStatusChanged, and 256 and any other value do
     * nothing.
     */
    private void handleAppStatus(NativeUnifiedADData nativeAD, NativeAdData adData) {
        if (nativeAD == null) {
            return;
        }
        switch (nativeAD.getAppStatus()) {
            case 0:
                return;
            case 1:
                if (adData != null && adData.getDownloadListener() != null)
                    adData.getDownloadListener().onStart();
                break;
            case 4:
                if (adData != null && adData.getDownloadListener() != null)
                    adData.getDownloadListener().onProgress(nativeAD.getProgress());
            case 8:
                if (adData != null && adData.getDownloadListener() != null)
                    adData.getDownloadListener().onStatusChanged();
            case 256:
            default:
                return;
        }
    }

    /**
     * Ignores a null item. For a bidding item whose ad is still stored, it sends a loss
     * notification with the scaled-up eCPM and reason code 1. The stored entry is always removed,
     * so a second call sends nothing.
     */
    public void handleLoss(AdItem adItem) {
        if (adItem != null) {
            if (adItem.isBidding() && nativeAds.get(adItem.getAdId()) != null) {
                nativeAds.get(adItem.getAdId()).sendLossNotification(ValueUtils.scaleUp(nativeAds.get(adItem.getAdId()).getECPM()), 1, NativeStringDecoder.decodeString(new byte[]{}, 1));
            }
            nativeAds.remove(adItem.getAdId());
        }
    }

    /**
     * Has an empty body; release calls it.
     */
    public void onAdClosed(AdItem adItem) {
    }

    /**
     * Requests one native ad for the item's placement. Success reaches adItem through showAd, the
     * bidding listener or setPrice, and failure through onLoadFailed.
     */
    public void loadAd(AdItem adItem) {
        String tj = NativeStringDecoder.decodeString(new byte[]{}, 226) + adItem.getPlacementId();
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 51), tj);
        NativeUnifiedAD adNative = new NativeUnifiedAD(AdManager.sharedInstance().getApplication(), adItem.getPlacementId(), new NativeADUnifiedListener() {

            @Override
            public void onADLoaded(List<NativeUnifiedADData> adList) {
                // Called before the list is checked, so an empty result still reports data loaded
                // and then fails below.
                adItem.onDataLoaded();
                LogUtil.logInfoMessage(NativeStringDecoder.decodeString(new byte[]{}, 132), StringDecoder.decode(new byte[]{}, 152));
                // Only the first ad in the list is used.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    NativeUnifiedADData nativeAD = adList.get(0);
                    // Stored before any format check, so an entry can remain even when a later
                    // branch calls onLoadFailed, until handleLoss removes it.
                    nativeAds.put(adItem.getAdId(), nativeAD);
                    NativeAdData adData = new NativeAdData(AdManager.sharedInstance().getApplication(), adItem);
                    // A value from the SDK's extra-info map is copied into adItem's extras only
                    // when the checked entry is a non-empty string.
                    if (nativeAD != null && nativeAD.getExtraInfo() != null && !TextUtils.isEmpty((String) nativeAD.getExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 249)))) {
                        adItem.putExtra( StringDecoder.decode(new byte[]{}, 176), (String) nativeAD.getExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 209)));
                    }
                    adData.setData(nativeAD);
                    adData.setTitle(nativeAD.getTitle());
                    adData.setDesc(nativeAD.getDesc());
                    adData.setButtonText(nativeAD.isAppAd() ? NativeStringDecoder.decodeString(new byte[]{}, 145) : StringDecoder.decode(new byte[]{}, 255));
                    // The logo gets alpha percentage 1, which applyAlpha turns into an alpha byte
                    // of 2 for every pixel.
                    adData.setLogoBitmap(applyAlpha(BitmapUtils.decodeResource(AdSdkManager.getSharedInstance().getContext().getResources(), R.drawable.gdt_white), 1));
                    NativeDataFiller.fillAdData(adData, nativeAD);
                    // The icon falls back from the icon URL to the image URL and then to the first
                    // entry of the image list; if all are null, no icon is set.
                    String iconUrl = nativeAD.getIconUrl();
                    if (iconUrl == null) {
                        iconUrl = nativeAD.getImgUrl();
                        if (iconUrl == null && nativeAD.getImgList() != null && nativeAD.getImgList().size() > 0)
                            iconUrl = nativeAD.getImgList().get(0);
                    }
                    if (iconUrl != null)
                        adData.setIconUrl(iconUrl);
                    int patternType = nativeAD.getAdPatternType();
                    // The main picture is the image URL, or else the first entry of the image
                    // list.
                    String picUrl = nativeAD.getImgUrl();
                    if (picUrl == null && nativeAD.getImgList() != null && nativeAD.getImgList().size() > 0) {
                        picUrl = nativeAD.getImgList().get(0);
                    }
                    // The fetch is asynchronous and runs only while imageRatio is still 1.0, so
                    // the ratio never affects the load in progress. A 1200x628 picture sets it to
                    // 628/1200 ≈ 0.523.
                    if (picUrl != null && imageRatio == 1.0f) {
                        new BitmapLoader().loadImage(AdManager.sharedInstance().getApplication(), picUrl, new BitmapLoader.LoadCallback() {
                            @Override
                            public void onLoadSuccess(String url, Bitmap bitmap) {
                                if (bitmap != null && bitmap.getWidth() != 0) {
                                    // The zero-width check prevents a division by zero.
                                    imageRatio = (float) bitmap.getHeight() / bitmap.getWidth();
                                }
                            }

                            @Override
                            public void onLoadFail(String url, final String msg) {
                            }
                        });
                    }
                    // Case 1 has no break and falls into case 4, so both single-image types share
                    // the same handling. Each failing branch returns before the listeners below
                    // are set.
                    switch (patternType) {
                        case 1:
                            LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 106), StringDecoder.decode(new byte[]{}, 217));
                        case 4:
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 183), StringDecoder.decode(new byte[]{}, 41));
                            // An image ad without any picture URL fails the load.
                            if (picUrl == null) {
                                adItem.onLoadFailed("", NativeStringDecoder.decodeString(new byte[]{}, 170));
                                return;
                            } else {
                                ArrayList<String> images = new ArrayList<>();
                                images.add(picUrl);
                                adData.addImages(images);
                                adData.setRenderType(NativeStringDecoder.decodeString(new byte[]{}, 227));
                            }
                            break;
                        case 2: // 视频
                            LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 134), StringDecoder.decode(new byte[]{}, 193));
                            if (picUrl != null) {
                                ArrayList<String> images = new ArrayList<>();
                                images.add(picUrl);
                                adData.addImages(images);
                                adData.setRenderType(NativeStringDecoder.decodeString(new byte[]{}, 130));
                                // The video stays paused until bindAdView calls startVideo.
                                nativeAD.pauseVideo();
                                NativeAdContainer container = new NativeAdContainer(AdManager.sharedInstance().getApplication());
                                // -1 is MATCH_PARENT, so the MediaView fills the new container,
                                // which is given to adData as its media view.
                                container.addView(new MediaView(AdManager.sharedInstance().getApplication()), new FrameLayout.LayoutParams(-1, -1));
                                adData.setMediaView(container);
                                // The preload callbacks only log; a cache failure does not fail
                                // the load.
                                nativeAD.preloadVideo(new VideoPreloadListener() {
                                    @Override
                                    public void onVideoCacheFailed(int errorCode, String msg) {
                                        StringBuilder sb = new StringBuilder();
                                        sb.append(NativeStringDecoder.decodeString(new byte[]{}, 237));
                                        sb.append(adItem.getAdId());
                                        TextBuilder.appendInt(new byte[]{}, 187, sb, errorCode);
                                        String tj = TextBuilder.appendString(new byte[]{}, 11, sb, msg);
                                        LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 201), tj);
                                    }

                                    @Override
                                    public void onVideoCached() {
                                        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 187));
                                        String message = TextBuilder.appendAdInfo(adItem, sb);
                                        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 45), message);
                                    }
                                });
                            } else {
                                adItem.onLoadFailed("", NativeStringDecoder.decodeString(new byte[]{}, 83));
                                return;
                            }
                            break;
                        case 3: // 多图
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 251), NativeStringDecoder.decodeString(new byte[]{}, 253));
                            // A multi-image ad needs a non-empty image list, and the whole list is
                            // added.
                            if (nativeAD.getImgList() != null && nativeAD.getImgList().size() > 0) {
                                adData.addImages(nativeAD.getImgList());
                                adData.setRenderType(StringDecoder.decode(new byte[]{}, 160));
                            } else {
                                adItem.onLoadFailed("", StringDecoder.decode(new byte[]{}, 185));
                                return;
                            }
                            break;
                        default:
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 127), StringDecoder.decode(new byte[]{}, 246));
                            adItem.onLoadFailed("", NativeStringDecoder.decodeString(new byte[]{}, 32));
                            return;
                    }
                    // Runs after the images and render type have been set for the chosen pattern.
                    NativeDataFiller.fillAdExtras(adData, nativeAD);
                    adData.setRegisterViewListener(new NativeAdRenderer.RegisterViewListener() {

                        @Override
                        public void registerAd(ViewBinder binder, List<View> list, FrameLayout.LayoutParams layoutParams) {
                            final View view = binder.getView();
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 150), NativeStringDecoder.decodeString(new byte[]{}, 17));
			    // The win notification is sent on every registerAd call of a bidding item, before
			    // the view is bound.
			    if (adItem.isBidding()) {
			    	nativeAD.sendWinNotification(nativeAD.getECPM());
			    }
                            // A view that is not yet attached gets one retry after 200 ms. If it
                            // is still detached then, only a stack trace is printed and the ad is
                            // not bound.
                            if ((ViewGroup) view.getParent() == null) {
                                view.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if ((ViewGroup) view.getParent() != null) {
                                            bindAdView((ViewGroup) view, list, nativeAD, adItem, adData);
                                        } else {
                                            try {
                                                // The exception is thrown and caught at once, only
                                                // so that a stack trace is printed.
                                                throw new Exception(StringDecoder.decode(new byte[]{}, 107));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }, 200);
                            } else {
                                bindAdView((ViewGroup) view, list, nativeAD, adItem, adData);
                            }
                        }
                    });
                    // Closing the item destroys the SDK ad object.
                    adItem.setCloseCallback(new AdItem.CloseCallback() {
                        @Override
                        public void nativeClose() {
                            nativeAD.destroy();
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 61), StringDecoder.decode(new byte[]{}, 246));
                        }
                    });
                    // A non-bidding item is shown immediately and returns early, so setPrice below
                    // runs only for bidding items.
                    if (!adItem.isBidding()) {
                        adItem.showAd(adData);
                        return;
                    } else {

			// The bidding outcome decides between a loss notification with the stored entry
			// removed, and showing the ad.
			adItem.setBiddingListener(new AdItem.AdFailWinCallback() {
                            @Override
                            public void onFail() {
                                LogUtil.logInfoMessage(NativeStringDecoder.decodeString(new byte[]{}, 142), StringDecoder.decode(new byte[]{}, 2));
		                nativeAD.sendLossNotification(ValueUtils.scaleUp(nativeAD.getECPM()), 1, NativeStringDecoder.decodeString(new byte[]{}, 87));
                                nativeAds.remove(adItem.getAdId());
                            }

                            @Override
                            public void onWin() {
                                LogUtil.logInfoMessage(NativeStringDecoder.decodeString(new byte[]{}, 115), NativeStringDecoder.decodeString(new byte[]{}, 151));
				adItem.showAd(adData);
                            }
                        });
                    }

                    // An eCPM of -1 is treated as no price and fails the load, even though the
                    // bidding listener is already set.
                    if (nativeAD.getECPM() != -1) {
                        adItem.setPrice(nativeAD.getECPM());
                    } else {
                        adItem.onLoadFailed("", StringDecoder.decode(new byte[]{}, 118));
                    }
                } else {
                    // Reached when the list is null or empty, or when its first element is null.
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 135), NativeStringDecoder.decodeString(new byte[]{}, 228));
                    adItem.onLoadFailed("", StringDecoder.decode(new byte[]{}, 66));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                String message = NativeStringDecoder.decodeString(new byte[]{}, 176) + adError.getErrorCode() + NativeStringDecoder.decodeString(new byte[]{}, 78) + adError.getErrorMsg();
                LogUtil.logNotice(StringDecoder.decode(new byte[]{}, 51), message);
                // The SDK error code is passed as a string together with its message.
                adItem.onLoadFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
            }
        });
	// Restricts video ads to a duration between 5 and 60, set before loading.
	adNative.setMinVideoDuration(5);
	adNative.setMaxVideoDuration(60);
        // Requests a single ad, which matches onADLoaded using only the first element.
        adNative.loadData(1);
    }
    

    /**
     * Only forwards to onAdClosed, whose body is empty, so the SDK ad is destroyed only through
     * the close callback set in loadAd.
     */
    public void release(AdItem adItem) {
        onAdClosed(adItem);
    }

    /**
     * A timeout is handled exactly like a lost bid.
     */
    public void clearTimeout(AdItem adItem) {
        handleLoss(adItem);
    }
}
