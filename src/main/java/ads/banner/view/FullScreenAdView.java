/*
 * Builds a full-screen ad page that shows the ad's title, description, call-to-action button and
 * media, plus the host app's own name, version and icon. It also runs a four-second countdown on a
 * skip label. initLayout inflates one of two layouts, fills the text views, creates the countdown
 * timer and attaches the page to this view. The base class then places media through
 * setImageViewParams or setMediaViewParams, and bindAd starts the timer. Either the skip label,
 * the timer finishing or any other call to closeAd stops the timer before the base close logic
 * runs.
 */
package ads.banner.view;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.rich.mean.battery.R;
import com.velvovex.ripple.RippleButton;
import com.components.AdRatioView;
import com.y.nativecodec.NativeStringDecoder;

import app.common.text.codec.strings.StringDecoder;
import ad.feed.view.AdItem;
import ad.feed.view.ViewEventHandler;
import ads.mediation.nativead.NativeAdData;
import ads.mediation.nativead.NativeAdData;
import ads.mediation.nativead.ViewBinder;
import ad.view.banner.BaseAdView2;
import app.bitmap.loader.BitmapLoader2;
import app.http.client.logging.LogUtil;
import app.ad.xml.AppConfig;
import com.y.b.PlatformValues;

public class FullScreenAdView extends BaseAdView2 {

    private static final String TAG = NativeStringDecoder.decodeString(new byte[]{}, 190);


    private AdRatioView mediaContainer;

    private TextView skipView;


    private boolean ready;


    private boolean hasImage;


    private ViewGroup rootView;

    private LinearLayout buttonRow;


    private CountDownTimer countDownTimer;


    public FullScreenAdView(Context context, NativeAdData adConfig) {
        super(context, adConfig);
    }


    /**
     * Reads the label, versionName and icon from the running app's own package. When the package
     * lookup fails, the stack trace is printed and the three views keep whatever the inflated
     * layout gave them.
     */
    private void fillAppInfo() {
        TextView name = rootView.findViewById(R.id.ar5);
        TextView version = rootView.findViewById(R.id.oy6);
        ImageView icon = rootView.findViewById(R.id.yqi);
        PackageManager pm = getContext().getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(getContext().getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            name.setText(getContext().getResources().getString(labelRes));
            version.setText(packageInfo.versionName);
            icon.setImageDrawable(packageInfo.applicationInfo.loadIcon(pm));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * With a bitmap, it is shown at once; otherwise the ad's image URL is loaded asynchronously
     * into an initially empty image view. In both branches a fixed logo drawable is added after
     * the image, so by default it draws above it. When there is no bitmap and the URL is empty,
     * nothing is added and only the final log line runs.
     */
    private void addImageViews(AdRatioView adRatioView, Bitmap bitmap) {
        if (bitmap != null) {
            ImageView imageView = createImageView(getContext(), bitmap);
            adRatioView.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView logoIv = new ImageView(getContext());
            logoIv.setScaleType(ImageView.ScaleType.FIT_XY);
            logoIv.setImageResource(R.drawable.t_c);
            adRatioView.addView(logoIv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        } else {
            String imagePath = getImageUrl();
            if (!TextUtils.isEmpty(imagePath)) {
                final ImageView imageView = createImageView(getContext(), null);
                adRatioView.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ImageView logoIv = new ImageView(getContext());
                logoIv.setScaleType(ImageView.ScaleType.FIT_XY);
                logoIv.setImageResource(R.drawable.t_c);
                adRatioView.addView(logoIv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                loadImage(imagePath, new BitmapLoader2.LoadCallback() {
                    @Override
                    public void onLoadFail(String url, String errorMsg) {
                        LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 240),
                                StringDecoder.decodeString(new byte[]{}, 222) + errorMsg);
                    }

                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        // The loaded bitmap is dropped when the base tracker is gone or the loader
                        // hands back null, leaving the placeholder image view empty.
                        if (tracker == null) {
                            LogUtil.logNotice(NativeStringDecoder.decodeString(new byte[]{}, 210),
                                    NativeStringDecoder.decodeString(new byte[]{}, 59));
                            return;
                        } else if (bitmap == null) {
                            LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 4),
                                    NativeStringDecoder.decodeString(new byte[]{}, 30));
                            return;
                        }
                        LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 39),
                                NativeStringDecoder.decodeString(new byte[]{}, 186));
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }
        }
        LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 220),
                StringDecoder.decodeString(new byte[]{}, 194));
    }

    /**
     * Static accessors used by the countdown timer's anonymous class to reach this instance's skip
     * view and tracker.
     */
    public static TextView getSkipView(FullScreenAdView fullScreenAdView) {
        return fullScreenAdView.skipView;
    }

    public static AdItem getAdController(FullScreenAdView fullScreenAdView) {
        return fullScreenAdView.tracker;
    }


    private void setListener(RippleButton rippleButton) {
        // Consumes clicks on the ad background so they do not reach views below.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Tapping the skip label closes the ad early through the overridden closeAd, which also
        // cancels the countdown.
        skipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        // Clicks on the call-to-action are wired to the RippleButton's inner view, the same view
        // initLayout gives the id v07.
        setDownloadListener(rippleButton.getButtonView());
    }

    @Override
    public void closeAd() {
        // Cancelling first keeps a pending onTick or onFinish from firing after the ad is already
        // closed.
        if (countDownTimer != null) countDownTimer.cancel();
        super.closeAd();
    }

    @Override
    public void bindAd(ViewEventHandler eventHandler, String type) {
        super.bindAd(eventHandler, type);
        // The timer exists only after initLayout has run, so the countdown starts only if layout
        // came before binding.
        if (countDownTimer != null) countDownTimer.start();
    }

    @Override
    public boolean isReady() {
        // Always returns true, with the side effect of making this view fill its parent and center
        // its content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
        setLayoutParams(params);
        return true;
    }


    @Override
    public String getAdType() {
        return NativeStringDecoder.decodeString(new byte[]{}, 122);
    }

    @Override
    public void initLayout() {
        // A cutout index of 0 selects layout lij and orientation 0 on the media container, and any
        // other value selects egq and orientation 1.
        int cutoutIndex = AppConfig.getInstance().getCutoutIndex();
        if (cutoutIndex == 0) {
            rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.lij, null);
        } else {
            rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.egq, null);
        }
        TextView title = rootView.findViewById(R.id.g41);
        skipView = rootView.findViewById(R.id.kfw);
        mediaContainer = rootView.findViewById(R.id.d65);
        TextView desc = rootView.findViewById(R.id.d0r);
        RippleButton button = rootView.findViewById(R.id.d5m);
        // The button's inner view gets a fixed id so the view binder below can find it by id.
        button.getButtonView().setId(R.id.v07);

        buttonRow = new LinearLayout(getContext());
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setId(R.id.ejk);

        // The binder refers to views by the ids set above: v07 as the main image, the media
        // container as the icon image and buttonRow's id as the ad source.
        adSource = new ViewBinder.ViewBinderBuilder(rootView).setMainImageId(R.id.v07).setTitleId(R.id.g41).setTextId(R.id.d0r).setIconImageId(R.id.d65).setAdSourceId(R.id.ejk);

        if (cutoutIndex == 0) {
            mediaContainer.setScreenOrientation(0);
        } else {
            mediaContainer.setScreenOrientation(1);
        }

        // Shows the remaining seconds on the skip view and closes the ad after four seconds.
        countDownTimer = new CountDownTimer(4000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division gives the remaining whole seconds, and count + 1 is shown. At
                // 3950 ms left, count is 3 and the label shows 4. At 1200 ms, count is 1 and it
                // shows 2. The label becomes visible on the first tick where count is below 4.
                long count = millisUntilFinished / 1000;
                if (getSkipView(FullScreenAdView.this) != null && count < 4) {
                    getSkipView(FullScreenAdView.this).setVisibility(VISIBLE);
                    getSkipView(FullScreenAdView.this).setText(StringDecoder.decodeString(new byte[]{}, 156) + (count + 1) +
                            StringDecoder.decodeString(new byte[]{}, 185));
                }
            }

            @Override
            public void onFinish() {
                closeAd();
            }
        };

        View line = rootView.findViewById(R.id.x4d);
        line.setBackgroundColor(Color.WHITE);
        line.setPadding(0, 0, 0, 0);

        FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) line.getLayoutParams();
        lp1.setMargins(0, 0, 0, 0);
        line.setLayoutParams(lp1);
        // The white line is registered in childViews even when adConfig is null, while the button,
        // media container and text are registered only past the check below.
        childViews.add(line);
        // Without ad data, the page is never added to this view. The countdown timer has already
        // been created, so bindAd can still start it.
        if (adConfig == null) {
            return;
        }

        button.setButtonColor(PlatformValues.color(NativeStringDecoder.decodeString(new byte[]{}, 106)));
        button.setRipplesColor(PlatformValues.color(StringDecoder.decodeString(new byte[]{}, 123)));

        String titleText = "";
        if (!TextUtils.isEmpty(adConfig.getTitle())) {
            titleText = adConfig.getTitle();
        }
        // Each text starts from a built-in default and is replaced only by a non-empty value from
        // adConfig. The title's default is empty, so the title view keeps its layout text unless
        // the ad supplies one.
        String descText = StringDecoder.decodeString(new byte[]{}, 185);
        if (!TextUtils.isEmpty(adConfig.getDesc())) {
            descText = adConfig.getDesc();
        }
        String actionText = NativeStringDecoder.decodeString(new byte[]{}, 54);
        if (!TextUtils.isEmpty(adConfig.getButtonText())) {
            actionText = adConfig.getButtonText();
        }
        if (title != null && !TextUtils.isEmpty(titleText)) {
            title.setText(titleText);
        }

        // When the description is empty but the title is not, the description view repeats the
        // title.
        if (!TextUtils.isEmpty(titleText) || !TextUtils.isEmpty(descText)) {
            if (TextUtils.isEmpty(descText))
                descText = titleText;
            desc.setVisibility(View.VISIBLE);
            desc.setText(descText);
        }

        childViews.add(mediaContainer);
        childViews.add(button);
        button.getButtonView().setText(actionText);
        fillAppInfo();
        setListener(button);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(rootView, lp);
    }

    @Override
    public void setImageViewParams(final Bitmap bitmap) {
        // A missing bitmap marks the ad as not loaded and records the failure. It sets a track
        // parameter when the tracker has a track id, or logs a track event when the id is -1. The
        // method returns before any image or buttonRow is added.
        if (bitmap == null) {
            LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 254),
                    NativeStringDecoder.decodeString(new byte[]{}, 246));
            hasImage = false;
            if (tracker.getTrackId() != -1) {
                tracker.putTrackParam(StringDecoder.decodeString(new byte[]{}, 188), "");
            } else {
                AdItem.logTrack(tracker.getTrackKey(StringDecoder.decodeString(new byte[]{}, 133)), AdItem.AdTarget.defaultTarget, tracker.getTrackSource());
            }
            loaded = false;
            return;
        }

        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.qwf);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
        // Small images keep their own size instead of being stretched.
        if (width < 150 || height < 150) {
            params.width = width;
            params.height = height;
        }

        // Only landscape bitmaps change the container ratio: 1200×600 gives 2.0. Square and
        // portrait images keep the container's existing ratio, which also avoids dividing by a
        // height larger than the width.
        if (width > height) {
            mediaContainer.setRatio(1.0f * width / height);
        }

        mediaContainer.addView(imageView, params);

        // buttonRow is pinned to the bottom-right corner over the image and then filled by
        // setGGLogo.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaContainer.addView(buttonRow, lp);
        setGGLogo(buttonRow);
    }

    @Override
    public void setMediaViewParams(View view) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
        // A media view always gets a fixed 1.6 width-to-height ratio, whatever the size of its
        // content.
        mediaContainer.setRatio(1.6f);
        LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 236),
                StringDecoder.decodeString(new byte[]{}, 203) + 1.6f);

        // Passing null forces addImageViews down the URL path, so the ad's image loads behind the
        // media view. The media view is added afterwards and draws over it.
        addImageViews(mediaContainer, null);
        mediaContainer.addView(view, layoutParams);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaContainer.addView(buttonRow, lp);
        setGGLogo(buttonRow);
    }
}
