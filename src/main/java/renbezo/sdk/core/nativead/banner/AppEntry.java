/*
 * Builds a bottom-aligned native ad banner from a NativeAdData. initLayout inflates the layout,
 * adds a bottom-right container for the ad-source logo, registers view ids with a ViewBinder and
 * fills the texts. setImageViewParams (for a bitmap) or setMediaViewParams (for a view) then puts
 * a background image and overlay into mediaView, adds the content on top and places the logo.
 * bindAd needs initLayout to have run first, because it animates titleView without end. The
 * download listener rewrites titleView's text as the download state changes, and closeAd recycles
 * whichever bitmap cachedBitmap last held.
 */
package renbezo.sdk.core.nativead.banner;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.rich.mean.battery.R;
import com.components.AdRatioView;
import com.y.nativecodec.NativeStringDecoder;
import app.common.text.codec.strings.StringDecoder;
import app.ui.toast.DensityUtil;
import app.bitmap.loader.BitmapLoader2;
import app.http.client.logging.LogUtil;
import ads.mediation.nativead.NativeAdData;
import ads.mediation.nativead.ViewBinder;
import ad.view.banner.BaseAdView2;
import ads.mediation.nativead.DownloadListener2;
import ad.feed.view.ViewEventHandler;
import com.y.b.PlatformValues;

public class AppEntry extends BaseAdView2 {
    private static final String encodedTag = NativeStringDecoder.decodeString(new byte[]{}, 108);
    /**
     * Static and not final, so a change affects every instance: it sets the banner height in
     * isReady and, scaled to 16:9, the media width in initLayout.
     */
    private static int baseSizeDp = 100;
    private ViewGroup adContainer;
    private AdRatioView mediaView;
    /**
     * Holds either the RGB_565 copy made in setImageViewParams or a bitmap loaded by
     * setupBackground; closeAd recycles whichever is current.
     */
    private Bitmap cachedBitmap;
    private LinearLayout buttonContainer;
    private RelativeLayout contentLayout;
    private TextView titleView;

    public AppEntry(@NonNull Context context, NativeAdData adConfig) {
        super(context, adConfig);
    }

    @Override
    public void closeAd() {
        super.closeAd();
        // 释放缓存的Bitmap
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }

    @Override
    public void bindAd(ViewEventHandler eventHandler, String tag) {
        super.bindAd(eventHandler, tag);
        AnimatorSet animatorSet = new AnimatorSet();
        // The 13 keyframes swing between 15 and -15 and back to 0 three times. The duration set on
        // the AnimatorSet at 1000 ms applies to this child, so one cycle lasts one second.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(
                titleView,
                NativeStringDecoder.decodeString(new byte[]{}, 148) ,
                0.0f, 15.0f, 0.0f, -15.0f, 0.0f, 15.0f, 0.0f, -15.0f, 0.0f, 15.0f, 0.0f, -15.0f, 0.0f);
        // -1 is ValueAnimator.INFINITE, so the animation repeats until it is cancelled; it is kept
        // in the inherited animator field so it stays reachable.
        animator2.setRepeatCount(-1);
        animatorSet.setDuration(1000);
        animatorSet.play(animator2);
        animator = animatorSet;
        animatorSet.start();
    }

    @Override
    public boolean isReady() {
        // Width -1 is MATCH_PARENT and height is baseSizeDp converted to pixels; readiness is
        // reported as true with no check.
        this.setLayoutParams(new FrameLayout.LayoutParams(-1, DensityUtil.dpToPx(getContext(), baseSizeDp)));
        return true;
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, 125);
    }

    @Override
    public void initLayout() {
        // 初始化布局：加载根视图、缓存关键控件引用
        adContainer = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.zo5, null);
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        rootParams.gravity = Gravity.BOTTOM; // 底部对齐
        addView(adContainer, rootParams);

        // 初始化控件
        contentLayout = findViewById(R.id.x4d);
        titleView = findViewById(R.id.v07);
        TextView actionTextView = findViewById(R.id.g41);
        TextView descriptionTextView = findViewById(R.id.d0r);
        mediaView = findViewById(R.id.d65);
        ImageView closeButton = findViewById(R.id.kfw);

        // Created in code and given the id ejk so the ViewBinder below can find it as the
        // ad-source view inside adContainer; it later receives the logo through setGGLogo.
        buttonContainer = new LinearLayout(getContext());
        buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
        buttonContainer.setId(R.id.ejk);
        RelativeLayout.LayoutParams BtnParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        // 配置布局规则（右下角）
        BtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        BtnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        contentLayout.addView(buttonContainer, BtnParams); // 添加到contentLayout中

        adSource = new ViewBinder.ViewBinderBuilder(adContainer)
                .setMainImageId(R.id.v07)    // 主标题 → 文字
                .setIconImageId(R.id.d65)    // 图标 → 媒体视图
                .setAdSourceId(R.id.ejk)     // 广告来源（GG标）
                .setTitleId(R.id.g41)        // 标题
                .setTextId(R.id.d0r);        // 描述

        ViewGroup.LayoutParams mediaParams = mediaView.getLayoutParams();
        // Multiplying before dividing keeps precision in integer math; for example, if dpToPx
        // gives 300 px, the width is 300*16/9 = 4800/9 = 533 px, with the fraction truncated.
        mediaParams.width = DensityUtil.dpToPx(getContext(), baseSizeDp)*16/9;
        mediaView.setLayoutParams(mediaParams);

        // Views are added in this order to the inherited childViews list; descriptionTextView and
        // the close button are not included.
        childViews.add(contentLayout); // 将contentLayout添加到childViews
        childViews.add(mediaView);
        childViews.add(titleView);
        childViews.add(actionTextView);

        // 安全设置文本（非空判断）
        String description = !TextUtils.isEmpty(adConfig.getDesc()) ?
                adConfig.getDesc() : "";
        // 仅当描述非空时才设置
        if (!TextUtils.isEmpty(description)) {
            descriptionTextView.setText(description);
        } else {
            // INVISIBLE rather than GONE keeps the view's space, so the surrounding layout does
            // not shift when there is no description.
            descriptionTextView.setVisibility(INVISIBLE);
        }
        // The ad's button text goes into titleView, the same view that bindAd animates and the
        // download listener rewrites. The ad's title goes into actionTextView.
        String source = adConfig.getButtonText();
        if (!TextUtils.isEmpty(source)) {
            titleView.setText(source);
        } else {
            titleView.setText(NativeStringDecoder.decodeString(new byte[]{}, 169));
        }
        String title = !TextUtils.isEmpty(adConfig.getTitle()) ?
                adConfig.getTitle() : StringDecoder.decode(new byte[]{}, 97);
        actionTextView.setText(title);

        // 设置点击事件
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
       });

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
               // Goes through closeAd, so a tap also recycles cachedBitmap after the base class
               // closes the ad.
               closeAd();
            }
        });
        setDownloadListener(titleView);
    }
    @Override
    public void  setDownloadListener(TextView actionTextView){
        // Each callback returns early when the ad has no button text, so titleView keeps the
        // fallback text set in initLayout. On failure the original button text is put back.
        adConfig.setDownloadListener(new DownloadListener2() {
            @Override
            public void onDownloadStart() {
                if (TextUtils.isEmpty(adConfig.getButtonText())) {
                    return;
                }
                if (actionTextView != null) {
                    actionTextView.setText(NativeStringDecoder.decodeString(new byte[]{}, 255));
                }
            }

            @Override
            public void onDownloadProgress(int progress) {

            }

            @Override
            public void onDownloadComplete() {
                // 下载完成逻辑
                if (TextUtils.isEmpty(adConfig.getButtonText())) {
                    return;
                }
                if (actionTextView != null) {
                    actionTextView.setText( StringDecoder.decode(new byte[]{}, 12));

                }
            }

            @Override
            public void onDownloadFailed(int errorCode, String message) {
                // 下载失败逻辑
                if (TextUtils.isEmpty(adConfig.getButtonText())) {
                    return;
                }
                if (actionTextView != null) {
                    actionTextView.setText(adConfig.getButtonText());

                }
            }
        });
    }
    @Override
    public void setImageViewParams(Bitmap bitmap) {
            // The new image view is added after setupBackground's views; FrameLayout draws
            // children in the order they are added, so the image sits above the background and
            // overlay.
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageBitmap(bitmap);
            imageView.setId(R.id.qwf);
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
            layoutParams.gravity = Gravity.CENTER;
            // Because w == h, this is true only for square bitmaps smaller than 150 px. A 120x120
            // bitmap keeps its 120x120 px size, centred; a 200x200 or 120x200 bitmap keeps
            // MATCH_PARENT and is scaled by FIT_CENTER.
            if (w == h && (w < 150 || h < 150)) {
                layoutParams.width = w;
                layoutParams.height = h;
            }
           // The mutable RGB_565 copy, which drops alpha and uses 2 bytes per pixel, is what
           // closeAd later recycles; the caller's bitmap is left alone.
           cachedBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
            setupBackground(mediaView, cachedBitmap);
            mediaView.addView(imageView, layoutParams);
            setGGLogo(buttonContainer);
    }
    @Override
    public void setMediaViewParams(View  view) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        // Like setImageViewParams, the background goes in first so the media view added next draws
        // above it.
        setupBackground(mediaView, adConfig.getBigBitmap());
        // 更新媒体内容
        mediaView.addView(view, layoutParams);
        setGGLogo(buttonContainer);
    }
    /**
     * Takes one of three paths: with a bitmap, a filled background view and a FIT_XY overlay are
     * added at once. With no bitmap but an image URL, the same two views are added and the
     * background is filled after an async load. With neither, only a background colour is set.
     */
    private void setupBackground(final FrameLayout frameLayout, Bitmap bgBitmap) {
        if (bgBitmap != null) {
            ImageView backgroundView = createImageView(getContext(), bgBitmap);
            frameLayout.addView(backgroundView, new FrameLayout.LayoutParams(-1, -1));
            ImageView overlayView = new ImageView(getContext());
            overlayView.setScaleType(ImageView.ScaleType.FIT_XY);
            overlayView.setImageResource(R.drawable.t_c);
            frameLayout.addView(overlayView, new FrameLayout.LayoutParams(-1, -1));
        } else {
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                // final so the load callback can set the bitmap into this same view once loading
                // ends.
                final ImageView backgroundView = createImageView(getContext(), null);
                frameLayout.addView(backgroundView, new FrameLayout.LayoutParams(-1, -1));
                ImageView overlayView = new ImageView(getContext());
                overlayView.setScaleType(ImageView.ScaleType.FIT_XY);
                overlayView.setImageResource(R.drawable.t_c);
                frameLayout.addView(overlayView, new FrameLayout.LayoutParams(-1, -1));
                loadImage(imageUrl, new BitmapLoader2.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        // While tracker is null, a finished load is only logged and no view or
                        // cached bitmap is changed.
                        if (tracker == null) {
                            LogUtil.logNotice(StringDecoder.decode(new byte[]{}, 42), StringDecoder.decode(new byte[]{}, 73));
                            return;
                        }
                        if (bitmap == null) {
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 93), NativeStringDecoder.decodeString(new byte[]{}, 44));
                            // The empty background view and overlay stay in place; only the
                            // frame's colour changes.
                            frameLayout.setBackgroundColor(PlatformValues.color(NativeStringDecoder.decodeString(new byte[]{}, 59)));
                            return;
                        }
                        LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 62), StringDecoder.decode(new byte[]{}, 238));
                        // Replaces the cached reference, so the loaded bitmap becomes the one
                        // closeAd recycles.
                        cachedBitmap = bitmap;
                        backgroundView.setImageBitmap(cachedBitmap);
                    }

                    @Override
                    public void onLoadFail(String errUrl, String error) {
                        if (tracker == null) {
                            LogUtil.logNotice(StringDecoder.decode(new byte[]{}, 150), StringDecoder.decode(new byte[]{}, 72));
                            return;
                        }
                            LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 131), StringDecoder.decode(new byte[]{}, 1) + error);
                            frameLayout.setBackgroundColor(PlatformValues.color(NativeStringDecoder.decodeString(new byte[]{}, 71)));
                    }
                });
            } else {
                frameLayout.setBackgroundColor(PlatformValues.color(StringDecoder.decode(new byte[]{}, 10)));
            }
        }
        // Runs on every path as soon as the views are added, before any async load has finished.
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 40), NativeStringDecoder.decodeString(new byte[]{}, 21));
    }
}
