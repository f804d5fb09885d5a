/*
 * Builds a banner ad's view content from the ad data held in the inherited adConfig, then
 * registers and places that view. setAdResources is the entry point: it reuses a media view or a
 * cached big bitmap and binds at once, or loads the bitmap asynchronously and binds from the
 * loader callback once it succeeds. Binding runs setAdSource, which registers the view and
 * childViews with the ad data, and then bindAd. bindAd reports the tracker state and hands the
 * view to an event handler or to AdManager. The remaining helpers build image views, show download
 * progress on a button, add the source label and logo, and read the close delay.
 */
package ad.view.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.rich.mean.battery.R;
import com.y.nativecodec.NativeStringDecoder;

import java.util.List;

import app.bitmap.loader.BitmapLoader2;
import app.ui.toast.DensityUtil;
import app.http.client.logging.LogUtil;
import ads.mediation.nativead.AdDataBase;
import ads.mediation.nativead.NativeAdData;
import ads.mediation.nativead.ViewBinder;
import ad.feed.view.AdItem;
import ad.feed.view.AdManager;
import ad.feed.view.ViewEventHandler;
import app.common.text.codec.strings.StringDecoder;
import app.util.text.builder.TextBuilder;
import com.y.b.PlatformValues;

/**
 * 和业务耦合，主要是一些处理相关图片加载、GG标签显示等问题
 */
public abstract class BaseAdView2 extends BaseAdView {

    public BaseAdView2(@NonNull Context context, NativeAdData adConfig) {
        this(context, null, adConfig);
    }

    public BaseAdView2(@NonNull Context context, @Nullable AttributeSet attrs, NativeAdData adConfig) {
        this(context, attrs, 0, adConfig);
    }

    public BaseAdView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, NativeAdData adConfig) {
        super(context, attrs, defStyleAttr, adConfig);
    }

    /**
     * 获取相应图片URL
     */
    public String getImageUrl() {
        // Takes the first non-empty entry of the image list and falls back to the icon URL when no
        // entry qualifies. For example, ["", "b.png"] gives "b.png", while an empty or null list
        // gives the icon URL. The result is null only when adConfig is null or both sources are
        // empty.
        String url = null;
        if (adConfig != null) {
            List<String> images = adConfig.getImageList();
            if (images != null && images.size() > 0) {
                for (String image : images) {
                    if (!TextUtils.isEmpty(image)) {
                        url = image;
                        break;
                    }
                }
            }
            if (TextUtils.isEmpty(url)) {
                url = adConfig.getIconUrl();
            }
        }
        return url;
    }

    @Override
    public void bindAd(ViewEventHandler eventHandler, @Nullable String viewIndex) {
        // After the tracker is reset, an error code other than -1 counts as success. A code of -1
        // reports AD_INVALID with the tracker's message and source.
        if (tracker != null) {
            tracker.resetState();
            tracker.resetState();
            tracker.clearErrors();
            if (tracker.getErrorCode() != -1) {
                tracker.trackSuccess();
            } else {
                String error = tracker.getMessage(StringDecoder.decode(new byte[]{}, 203
                ));
                AdItem.reportError(error, AdItem.AdTarget.AD_INVALID, tracker.getSource());
            }
        }
        // Placement goes to the supplied handler when there is one, otherwise to the shared
        // AdManager. Any exception is logged here, so a failed placement never reaches the caller.
        try {
            if (eventHandler != null) {
                eventHandler.handleViewEvent(this, viewIndex);
            } else {
                AdManager.sharedInstance().attachViewToLayout(this, viewIndex);
            }
        } catch (Exception ex) {
            LogUtil.logWarningWithThrowable(NativeStringDecoder.decodeString(new byte[]{}, 200
                    ),
                    StringDecoder.decode(new byte[]{}, 171
                    ),
                    ex);
        }
    }

    public ImageView createImageView(Context context, Bitmap bitmap) {
        // Builds a center-cropped, tagged image view. When the bitmap is null it gets a solid
        // background color instead of an image.
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setTag(NativeStringDecoder.decodeString(new byte[]{}, 41
        ));
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            view.setBackgroundColor(PlatformValues.color(NativeStringDecoder.decodeString(new byte[]{}, 255
            )));
        }
        return view;
    }

    @Override
    public void setAdSource(ViewBinder viewBinder) {
        // The two registrations are wrapped separately, so an exception in the first, such as
        // layout params that are not FrameLayout params, is logged and the second still runs.
        try {
            adConfig.registerView(viewBinder, childViews, (FrameLayout.LayoutParams) viewBinder.getView().getLayoutParams());
        } catch (Exception e) {
            LogUtil.logWarningWithThrowable(NativeStringDecoder.decodeString(new byte[]{}, 49
                    ),
                    NativeStringDecoder.decodeString(new byte[]{}, 170
                    ),
                    e);
        }
        try {
            // This registration casts the bound view to ViewGroup, so a plain View throws here and
            // is only logged.
            adConfig.registerViewGroup2((ViewGroup) viewBinder.getView(), childViews, viewBinder.getView().getLayoutParams());
        } catch (Exception ex) {
            LogUtil.logWarningWithThrowable(StringDecoder.decode(new byte[]{}, 254
                    ),
                    StringDecoder.decode(new byte[]{}, 30
                    ),
                    ex);
        }
    }

    public int getItemOffset(AdItem config) {
        // A negative option value is replaced by 1000; zero and positive values pass through. For
        // example, -1 becomes 1000 and 0 stays 0.
        int offset = config.getIntOption(NativeStringDecoder.decodeString(new byte[]{}, 79
        ));
        if (offset < 0) {
            offset = 1000;
        }
        return offset;
    }

    public void loadImage(String url, BitmapLoader2.LoadCallback callback) {
        // Loading runs through the default shared loader with this view's context. The result
        // arrives only through the callback.
        BitmapLoader2.getDefault().loadBitmap(getContext(), url, callback);
    }

    @Override
    public void setAdResources(final ViewEventHandler eventHandler) {
        // There are three paths: a media view binds immediately, a cached big bitmap binds
        // immediately, and otherwise the bitmap is loaded and binding happens inside the callback.
        View mediaView = adConfig.getMediaView();
        if (mediaView != null) {
            // A view can have only one parent, so the media view is detached from any earlier
            // container before being placed again.
            if (mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            loaded = true;
            setMediaViewParams(mediaView);
        } else {
            String bigImageUrl = getImageUrl();
            // 每个大图只加载一次就好了
            if (adConfig.getBigBitmap() == null) {
                if (!TextUtils.isEmpty(bigImageUrl)) {
                    loadImage(bigImageUrl, new BitmapLoader2.LoadCallback() {

                        @Override
                        public void onLoadSuccess(String url, Bitmap adBitmap) {
                            // Without a tracker the callback only logs a notice, and the bitmap is
                            // neither cached nor bound.
                            if (tracker == null) {
                                LogUtil.logNotice(NativeStringDecoder.decodeString(new byte[]{}, 191
                                        ),
                                        StringDecoder.decode(new byte[]{}, 107
                                        ));
                                return;
                            }
                            // Null and recycled bitmaps are recorded as tracker events and then
                            // dropped. A recycled bitmap cannot be drawn, so it must not reach the
                            // image view.
                            if (adBitmap == null) {
                                tracker.trackEvent(NativeStringDecoder.decodeString(new byte[]{}, 182
                                        ),
                                        NativeStringDecoder.decodeString(new byte[]{}, 49
                                        ),
                                        "",
                                        "");
                                return;
                            }
                            if (adBitmap.isRecycled()) {
                                tracker.trackEvent(NativeStringDecoder.decodeString(new byte[]{}, 197
                                        ),
                                        StringDecoder.decode(new byte[]{}, 170
                                        ),
                                        "",
                                        "");
                                return;
                            }
                            adConfig.setBigBitmap(adBitmap);
                            loaded = true;
                            setImageViewParams(adBitmap);
                            if (adSource != null) {
                                setAdSource(adSource.build());
                            }
                            bindAd(eventHandler, getAdType());
                        }

                        @Override
                        public void onLoadFail(String url, String error) {
                            if (tracker == null) {
                                LogUtil.logNotice(StringDecoder.decode(new byte[]{}, 238
                                        ),
                                        StringDecoder.decode(new byte[]{}, 228
                                        ));
                                return;
                            }
                            // When the error code is not -1, the loader's error text is recorded
                            // as a tracker event. When it is -1, the tracker message is reported
                            // as AD_LOAD_FAIL.
                            if (tracker.getErrorCode() != -1) {
                                tracker.trackEvent(NativeStringDecoder.decodeString(new byte[]{}, 214
                                        ),
                                        error,
                                        "",
                                        "");
                            } else {
                                String disc = tracker.getMessage(NativeStringDecoder.decodeString(new byte[]{}, 20
                                        ));
                                AdItem.reportError(disc, AdItem.AdTarget.AD_LOAD_FAIL, tracker.getSource());
                            }
                        }
                    });
                } else if (tracker != null) {
                    // An empty URL with no cached bitmap is reported the same way as a failed
                    // load, and nothing is bound.
                    if (tracker.getErrorCode() != -1) {
                        tracker.trackEvent(NativeStringDecoder.decodeString(new byte[]{}, 251
                                ),
                                NativeStringDecoder.decodeString(new byte[]{}, 80
                                ),
                                "",
                                "");
                    } else {
                        String disc = tracker.getMessage(
                                StringDecoder.decode(new byte[]{}, 197
                                ));
                        AdItem.reportError(disc, AdItem.AdTarget.AD_LOAD_FAIL, tracker.getSource());
                    }
                }
                // Returning here keeps the shared bind step below from running while a load is
                // pending or after it has failed.
                return;
            } else {
                loaded = true;
                setImageViewParams(adConfig.getBigBitmap());
            }
        }
        // Here loaded has just been set on the media view path or the cached bitmap path, so the
        // view is registered and placed synchronously.
        if (loaded) {
            if (adSource != null) {
                setAdSource(adSource.build());
            }
            bindAd(eventHandler, getAdType());
        }
    }

    public void setDownloadListener(final TextView textView) {
        // Maps the download lifecycle onto the button text. Every callback ignores a null
        // textView.
        adConfig.setDownloadListener(new AdDataBase.DownloadListener2() {
            @Override
            public void onDownloadProgress(int percent) {
                if (textView != null) {
                    // A fresh builder each time means every progress update replaces the text
                    // rather than adding to it. The percent value is formatted in, and a suffix is
                    // appended.
                    StringBuilder sb = new StringBuilder();
                    TextBuilder.appendDecoded(
                            new byte[]{},
                            219,
                            sb,
                            percent
                    );
                    textView.setText(sb.append(NativeStringDecoder.decodeString(new byte[]{}, 252)).toString());
                }
            }

            @Override
            public void onDownloadStart() {
                if (textView != null) {
                    textView.setText(StringDecoder.decode(new byte[]{},
                            194
                    ));
                }
            }

            @Override
            public void onDownloadFailed(int code, String message) {
                // On failure the ad's own button text is restored, but only when it is non-empty;
                // otherwise the last progress text stays.
                if (textView != null && !TextUtils.isEmpty(adConfig.getButtonText())) {
                    textView.setText(adConfig.getButtonText());
                }
            }

            @Override
            public void onDownloadComplete() {
                if (textView != null) {
                    textView.setText(StringDecoder.decode(new byte[]{},
                            142
                    ));
                }
            }
        });

    }

    /**
     * 设置广告来源和logo标识
     */
    public void setGGLogo(LinearLayout logoContainer) {
        // The source label is added only when the source text is non-empty; the logo image is
        // added whenever adConfig is present.
        if (adConfig == null) {
            return;
        }
        if (!TextUtils.isEmpty(adConfig.getAdSource())) {
            TextView textView = new TextView(getContext());
            textView.setId(R.id.ny4);
            textView.setBackgroundColor(PlatformValues.color(NativeStringDecoder.decodeString(new byte[]{}, 84
            )));
            textView.setText(adConfig.getAdSource());
            textView.setPadding(
                    DensityUtil.dpToPx(getContext(), 5), 0, DensityUtil.dpToPx(getContext(), 5), 0
            );

            textView.setGravity(android.view.Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(10);
            textView.setText(adConfig.getAdSource());
            LinearLayout.LayoutParams sourceParam = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            logoContainer.addView(textView, sourceParam);
        }
        // The logo is 15dp high and its width keeps the bitmap's aspect ratio with integer
        // arithmetic. For example, at 45px height, a 60x20 bitmap gives 45*60/20 = 135px wide.
        int height = DensityUtil.dpToPx(getContext(), 15);
        int width;
        ImageView logoView = new ImageView(getContext());

        if (adConfig.getLogoBitmap() != null) {
            width = height * adConfig.getLogoBitmap().getWidth() / adConfig.getLogoBitmap().getHeight();
            logoView.setImageBitmap(adConfig.getLogoBitmap());
        } else {
            // Without a logo bitmap, a bundled drawable is shown at a fixed width of 30dp.
            width = DensityUtil.dpToPx(getContext(), 30);
            logoView.setImageResource(R.drawable.ko0);
        }

        logoView.setId(R.id.a0q);
        // logo图片的布局
        LinearLayout.LayoutParams logoParam = new LinearLayout.LayoutParams(width, DensityUtil.dpToPx(getContext(), 15));
        // The 10dp left margin separates the logo from the source label added before it.
        logoParam.leftMargin = DensityUtil.dpToPx(getContext(), 10);

        // logo的图标
        logoContainer.addView(logoView, logoParam);
    }

    /** How long (ms) the close button of the ad stays hidden, from the ad's parameters. */
    public int getDelay(AdItem item) {
        // A null item gives 0, and negative parameter values are clamped to 0, so -500 becomes 0
        // while 3000 stays 3000.
        return item == null ? 0 : Math.max(0, item.getParamInt(AdItem.KEY_CLOSE_DELAY));
    }
}
