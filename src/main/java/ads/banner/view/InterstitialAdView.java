/*
 * Builds and sizes an interstitial ad view from the tracker's style, display type and position
 * parameters. initLayout must run first: it stores the style in adType and either builds a plain
 * white frame around an AdRatioView or inflates a layout with a content area, media view and two
 * close views, then adds that container centred in this view. isReady then reads width, height and
 * margins from the tracker, picks one of three sizing branches by adType and applies the result to
 * this view. setImageViewParams and setMediaViewParams place the creative inside mediaView.
 */
package ads.banner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.android.rich.mean.battery.R;
import com.y.nativecodec.NativeStringDecoder;
import com.components.AdRatioView;

import app.ad.xml.AppConfig;
import ads.mediation.logging.DeviceInfo;
import app.http.client.logging.LogUtil;
import ads.mediation.logging.Size;
import app.ui.toast.DensityUtil;
import ad.feed.view.AdManager;
import ad.feed.view.ViewEventHandler;
import app.image.util.ViewWidthHelper;
import ads.mediation.nativead.NativeAdData;
import ad.view.banner.BaseAdView2;
import ads.mediation.nativead.ViewBinderBuilder;
import app.common.text.codec.strings.StringDecoder;
import com.y.b.PlatformValues;

public class InterstitialAdView extends BaseAdView2 {

    /**
     * Log tag shared by every log line of this class.
     */
    private String tag = NativeStringDecoder.decode(new byte[]{}, 159);

    /**
     * Set from the tracker style in initLayout; isReady compares it against decoded keys and
     * replaces it in its fallback branch.
     */
    private String adType;
    private ViewGroup containerLayout;//整个广告页面布局
    /**
     * Stays null when initLayout takes the plain-frame branch, as do both close views.
     */
    private RelativeLayout contentLayout;//广告内容布局
    private AdRatioView mediaView;//广告主体
    private ImageView closeButton;//关闭按钮
    private ImageView closeIcon;//刘海屏时显示的关闭按钮
    private ViewEventHandler eventHandler;

    public InterstitialAdView(@NonNull Context context, NativeAdData tracker) {
        super(context, tracker);
    }

    /**
     * The null checks matter because the plain-frame branch of initLayout never assigns either
     * close view.
     */
    private void bindClickListeners(){
        if (null != closeIcon){
            closeIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeAd();
                }
            });
        }

        if (null != closeButton){
            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeAd();
                }
            });
        }

        // Setting any listener makes this view clickable, so taps on its empty area are consumed
        // here instead of reaching views behind the ad.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //防止穿透
            }
        });
    }

    /**
     * Returns true once layout params are applied, and false when the top margin lies off screen
     * or anything inside the try throws. The four integer parameters are parsed before the try, so
     * a non-numeric value is thrown to the caller rather than reported through trackError.
     */
    @Override
    public boolean isReady() {

        Size size = DeviceInfo.getScreenSize(AdManager.sharedInstance().getApplication());
        int adWidth = Integer.parseInt(tracker.getParam(StringDecoder.decode(new byte[]{}, 224)));
        int adHeight = Integer.parseInt(tracker.getParam(NativeStringDecoder.decode(new byte[]{}, 213)));
        int leftMargin = Integer.parseInt(tracker.getParam(NativeStringDecoder.decode(new byte[]{}, 67)));
        int topMargin = Integer.parseInt(tracker.getParam(NativeStringDecoder.decode(new byte[]{}, 199)));
        // Default of full width and content height; the first branch makes it full height, the
        // second replaces it, the third sets width and margins.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        LogUtil.logInfo(tag, NativeStringDecoder.decode(new byte[]{}, 215) +  tracker.getTrackingId());

        try {
            // Stays empty when the tracker has no display type, so every display-type comparison
            // below fails; lower-casing makes those matches case-insensitive.
            String displayType = "";
            if (!TextUtils.isEmpty(tracker.getDisplayType())){
                displayType = tracker.getDisplayType().toLowerCase();
            }

            if (adType.equals(NativeStringDecoder.decode(new byte[]{}, 252))){

                // Padding used only for the framed display types of this branch.
                int padding = DensityUtil.dpToPx(getContext(), 10);

                layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                setBackgroundColor(PlatformValues.color(StringDecoder.decode(new byte[]{}, 137)));

                if (TextUtils.equals(displayType, StringDecoder.decode(new byte[]{}, 9))){
                    ViewGroup.LayoutParams contentLayoutParams = contentLayout.getLayoutParams();
                    // Makes the content area square at screen width, e.g. a 1080 px wide screen
                    // gives a 1080 x 1080 content area.
                    contentLayoutParams.height = contentLayoutParams.width = size.getWidth();
                    contentLayout.setLayoutParams(contentLayoutParams);
                }

                if (TextUtils.equals(displayType, StringDecoder.decode(new byte[]{}, 79)) || TextUtils.equals(displayType, StringDecoder.decode(new byte[]{}, 70))){
                    contentLayout.setPadding(padding, padding, padding, padding);
                    contentLayout.setBackgroundResource(R.drawable.nsj);
                    // A cutout index of 0 shows the regular close button; any other value shows
                    // view qj2 and the separate close icon instead.
                    if (AppConfig.getInstance().getCutoutIndex() == 0){
                        closeButton.setVisibility(VISIBLE);
                    }else{
                        //刘海屏专属关闭按钮
                        containerLayout.findViewById(R.id.qj2).setVisibility(VISIBLE);
                        closeIcon.setVisibility(VISIBLE);
                    }
                }

            }else if(adType.equals(NativeStringDecoder.decode(new byte[]{}, 1))) {
                // Fresh params centred in the parent, with no width or margin taken from the
                // tracker.
                layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
            }else {
                // From here on adType holds this decoded key rather than the tracker's style.
                adType = NativeStringDecoder.decode(new byte[]{}, 88);
                // When the ad would run past the screen bottom, its width shrinks to the height
                // left below the top margin and it is recentred, e.g. a 1080 x 1920 screen with
                // top 1500 and height 600 gives 2100 > 1920, so width 420 and left margin (1080 -
                // 420) / 2 = 330.
                if (topMargin + adHeight > size.getHeight()){
                    adWidth = size.getHeight() - topMargin;
                    leftMargin = (size.getWidth() - adWidth) / 2;
                }else if (topMargin > size.getHeight()){
                    tracker.trackError(StringDecoder.decode(new byte[]{}, 34), NativeStringDecoder.decode(new byte[]{}, 100), "", "");
                    return false;
                }

                // Height stays WRAP_CONTENT unless the next display-type check sets it.
                layoutParams.width = adWidth;
                layoutParams.topMargin = topMargin;
                layoutParams.leftMargin = leftMargin;

                if (TextUtils.equals(displayType, StringDecoder.decode(new byte[]{}, 15))){
                    FrameLayout.LayoutParams containerLayoutParam = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
                    // Height is 90% of the width, e.g. 420 gives 378, applied to both this view
                    // and the container; the cast holds because initLayout added the container
                    // with FrameLayout params.
                    layoutParams.height = containerLayoutParam.height = (int)(adWidth * 0.9);
                    containerLayout.setLayoutParams(containerLayoutParam);
                }

                // Writes the possibly clamped values back to the tracker; adHeight is never
                // changed by the clamping above.
                tracker.setParam(NativeStringDecoder.decode(new byte[]{}, 250), adWidth + "");
                tracker.setParam(NativeStringDecoder.decode(new byte[]{}, 171), adHeight + "");
                tracker.setParam(StringDecoder.decode(new byte[]{}, 33), leftMargin + "");
                tracker.setParam(StringDecoder.decode(new byte[]{}, 179), topMargin + "");

                if (TextUtils.equals(displayType, StringDecoder.decode(new byte[]{}, 126)) || TextUtils.equals(displayType, StringDecoder.decode(new byte[]{}, 68)) || TextUtils.equals(displayType, NativeStringDecoder.decode(new byte[]{}, 217))){
                    // A narrower 5 dp frame for these display types than the 10 dp of the first
                    // branch.
                    int padding = DensityUtil.dpToPx(getContext(), 5);
                    contentLayout.setPadding(padding, padding, padding, padding);
                    contentLayout.setBackgroundResource(R.drawable.nsj);
                    closeButton.setVisibility(View.VISIBLE);
                }

                //媒体主视图
                ViewGroup.LayoutParams mediaViewLayoutParams = mediaView.getLayoutParams();
                // Stretches the media to the container's width so it follows the width chosen
                // above.
                mediaViewLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                mediaView.setLayoutParams(mediaViewLayoutParams);
            }

            // In the first branch only the height differs from the default params.
            setLayoutParams(layoutParams);
            return true;
        }catch (Exception e){
            // Any exception from the sizing above is reported to the tracker and logged with the
            // tracking id, and the ad is not shown.
            tracker.trackError(NativeStringDecoder.decode(new byte[]{}, 250), StringDecoder.decode(new byte[]{}, 201), "", "");
            LogUtil.logWarningWithThrowable(tag, StringDecoder.decode(new byte[]{}, 147) + tracker.getTrackingId() + StringDecoder.decode(new byte[]{}, 104), e);
            return false;
        }
    }

    @Override
    public String getAdType() {
        // Reads the tracker style directly, not the adType field that isReady may overwrite.
        return tracker.getStyle();
    }

    @Override
    public void initLayout() {
        adType = tracker.getStyle();
        FrameLayout.LayoutParams layoutParams;
        // Plain branch: a white frame holding only the media view.
        if (TextUtils.equals(adType, NativeStringDecoder.decode(new byte[]{}, 117))){
            containerLayout = new FrameLayout(getContext());
            containerLayout.setBackgroundColor(Color.WHITE);
            mediaView = new AdRatioView(getContext());
            containerLayout.addView(mediaView);
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }else {
            // Inflated without a parent, so the root's own layout params are dropped and come from
            // the addView call below.
            containerLayout = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.w5q, null);
            contentLayout = containerLayout.findViewById(R.id.x4d);
            mediaView = containerLayout.findViewById(R.id.d65);
            closeIcon = containerLayout.findViewById(R.id.kfw);
            closeButton = containerLayout.findViewById(R.id.ph7);
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        // The binder treats the media view's id as the icon image id.
        adSource = new ViewBinderBuilder(containerLayout).setIconImageId(R.id.d65);
        bindClickListeners();

        childViews.add(contentLayout);
        childViews.add(mediaView);

        layoutParams.gravity = Gravity.CENTER;
        addView(containerLayout, layoutParams);

    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // FIT_CENTER keeps the bitmap's aspect ratio inside the full-width slot.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        mediaView.addView(imageView, layoutParams);
    }

    @Override
    public void setMediaViewParams(View videoView) {
        // The video keeps its own size, centred in the media view, and is handed to
        // ViewWidthHelper after being added.
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        imageParams.gravity = Gravity.CENTER;
        mediaView.addView(videoView, imageParams);
        ViewWidthHelper.observeLayoutWidth(videoView);
    }
}
