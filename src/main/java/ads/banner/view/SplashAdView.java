/*
 * Builds a full-screen splash ad from an inflated layout, fills its text and media areas from the
 * ad data, and shows the close button only after a delay. initLayout must run first: it inflates
 * the layout through setupLayout, looks up every view the other methods use and wires listeners,
 * then hides the close button. bindAd later reveals the close button and starts a looping pulse
 * animation. setImageViewParams and setMediaViewParams stack background, mask, content and logo
 * layers into the media container, and closeAd recycles the one bitmap this view keeps in
 * cachedBitmap.
 */
package ads.banner.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.rich.mean.battery.R;
import com.components.AdRatioView;
import com.y.nativecodec.StringDecryptor;
import app.common.text.codec.strings.StringDecoder;
import app.http.client.logging.LogUtil;
import app.bitmap.loader.BitmapLoader2;
import ads.mediation.nativead.NativeAdData;
import ads.mediation.nativead.ViewBinder;
import ads.mediation.nativead.DownloadListener2;
import ad.feed.view.ViewEventHandler;
import ad.view.banner.BaseAdView2;
import com.y.b.PlatformValues;

public class SplashAdView extends BaseAdView2 {
    private static final String tag = StringDecoder.decode(new byte[]{},89);

    private ImageView closeButton;
    private TextView ctaView;
    private TextView titleView;
    private TextView descView;
    private AdRatioView mediaContainer;
    /**
     * Bitmap owned by this view, either the copy made in setImageViewParams or the bitmap loaded
     * asynchronously in addBackground; closeAd recycles it.
     */
    private Bitmap cachedBitmap;
    /**
     * Created in code rather than inflated, and later added at the bottom-right of the media
     * container by both media setup methods.
     */
    private LinearLayout logoContainer;
    private int layoutResId;
    private View rootView;
    /**
     * Layout variant taken from the tracker status; after setupLayout it is always 16 or 17, and
     * formatLabel reads it.
     */
    private int layoutMode;


    public SplashAdView(@NonNull Context context, @NonNull NativeAdData adData) {
        super(context, adData);
    }



    private void setupLayout() {
        // Status 16 selects layout j61 and 17 selects mkl; any other value is tracked as an event
        // and falls back to mode 16, so later code never sees an unknown mode.
        layoutMode = tracker.getStatus();

        switch (layoutMode) {
            case 16:
                layoutResId = R.layout.j61;
                break;
            case 17:
                layoutResId = R.layout.mkl;
                break;
            default:
                layoutMode=16;
                tracker.track(StringDecryptor.decodeString(new byte[]{},63),StringDecoder.decode(new byte[]{},24));
                layoutResId =R.layout.j61;
                break;
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with a null parent drops the root layout params from the XML, so explicit
        // params are supplied below: full width, height wrapped to content, centered.
        View view = inflater.inflate(layoutResId, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.CENTER;
        addView(view, params);

        setBackgroundColor(PlatformValues.color(StringDecryptor.decodeString(new byte[]{},239)));

    }



    /**
     * Builds the bottom layers of the media container: an image filling the container with a
     * FIT_XY mask drawable over it, or a plain background color when there is neither a bitmap nor
     * an image URL.
     */
    private void addBackground(AdRatioView mediaContainer, Bitmap bitmap) {
        if (bitmap != null) {
            // Bitmap được cung cấp từ bên ngoài
            ImageView imageView = createImageView(getContext(), bitmap);
            mediaContainer.addView(imageView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            ));
            ImageView maskView = new ImageView(getContext());
            maskView.setScaleType(ImageView.ScaleType.FIT_XY);
            maskView.setImageResource(R.drawable.t_c);
            mediaContainer.addView(maskView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            ));
        } else {
            // Không có bitmap, tải từ URL
            String imageUrl = getImageUrl();
            // An empty URL means there is nothing to load, so only a solid background color is set
            // and no image or mask views are added.
            if (TextUtils.isEmpty(imageUrl)) {
                // Không có URL, đặt màu nền
                mediaContainer.setBackgroundColor(PlatformValues.color(StringDecoder.decode(new byte[]{},29)));
            } else {
                // Có URL, tải ảnh
                ImageView imageView = createImageView(getContext(), null);
                mediaContainer.addView(imageView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                ));
                ImageView maskView = new ImageView(getContext());
                maskView.setScaleType(ImageView.ScaleType.FIT_XY);
                maskView.setImageResource(R.drawable.t_c);
                mediaContainer.addView(maskView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                ));

                loadImage(imageUrl, new BitmapLoader2.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String imageUrl, Bitmap bitmap) {
                        // Kiểm tra trạng thái của tracker
                        if (tracker == null) {
                            LogUtil.logNotice(StringDecoder.decode(new byte[]{},183), StringDecoder.decode(new byte[]{},243));
                            return;
                        }

                        if (bitmap == null) {
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{},248), StringDecoder.decode(new byte[]{},147));
                            mediaContainer.setBackgroundColor(PlatformValues.color(StringDecryptor.decodeString(new byte[]{},128)));
                            return;
                        }

                        LogUtil.logInfo(StringDecoder.decode(new byte[]{},39), StringDecryptor.decodeString(new byte[]{},197));
                        // Xử lý bitmap tải về trong SplashAdView
                        cachedBitmap = bitmap;
                        imageView.setImageBitmap(bitmap); // Hiển thị ảnh
                    }

                    @Override
                    public void onLoadFail(String imageUrl, String url) {
                        // Kiểm tra trạng thái của tracker
                        if (tracker == null) {
                            LogUtil.logNotice(StringDecoder.decode(new byte[]{},235), StringDecoder.decode(new byte[]{},201));
                            return;
                        }

                        // Xử lý khi ảnh tải thất bại
                        LogUtil.logInfo(StringDecryptor.decodeString(new byte[]{},66), StringDecoder.decode(new byte[]{},21) + url);
                        // Đặt màu nền khi tải ảnh thất bại
                        mediaContainer.setBackgroundColor(PlatformValues.color(StringDecryptor.decodeString(new byte[]{},226)));
                    }
                });
            }
        }
        LogUtil.logInfo(StringDecoder.decode(new byte[]{},44), StringDecryptor.decodeString(new byte[]{},162));
    }

    // Chèn chuỗi vào giữa nhãn 4 ký tự khi dùng layout 16
    private String formatLabel(String label) {
        // Only an exactly four-character label in mode 16 gets a decoded string inserted in its
        // middle, so "ABCD" becomes "AB" + inserted + "CD"; null, empty or other lengths, or mode
        // 17, return the label unchanged.
        return !TextUtils.isEmpty(label) && label.length() == 4 && layoutMode == 16
                ? label.substring(0, 2) + StringDecryptor.decodeString(new byte[]{},64) + label.substring(2) : label;
    }


    private void setViewListener(TextView buttonView) {
        // Viền ngoài xử lý nhấn bên ngoài
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Lắng nghe tiến trình tải ứng dụng
        adConfig.setDownloadListener(new DownloadListener2() {
            @Override
            public void onDownloadProgress(int progress) {

            }

            @Override
            public void onDownloadStart() {
                if (!TextUtils.isEmpty(adConfig.getButtonText())) {
                    if (buttonView != null) {
                        buttonView.setText(formatLabel(StringDecryptor.decodeString(new byte[]{},127)));
                    }
                }
            }

            @Override
            public void onDownloadComplete() {
                if (!TextUtils.isEmpty(adConfig.getButtonText())) {
                    if (buttonView != null) {
                        buttonView.setText(formatLabel(StringDecryptor.decodeString(new byte[]{},63)));
                    }
                }
            }

            @Override
            public void onDownloadFailed(int code, String message) {
                if (!TextUtils.isEmpty(adConfig.getButtonText())) {
                    if (buttonView != null) {
                        buttonView.setText(formatLabel(adConfig.getButtonText()));
                    }
                }
            }
        });

        // Runs on each layout pass. While the view ylz is narrower or shorter than rootView, it is
        // given rootView's measured width and height. The listener removes itself only once ylz
        // covers rootView in both directions.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Lấy LayoutParams của rootView
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();

                int rootWidth = rootView.getWidth();
                int rootHeight = rootView.getHeight();
                View viewToCover =rootView.findViewById(R.id.ylz);
                int childWidth = viewToCover.getWidth();
                int childHeight = viewToCover.getHeight();
                if (childWidth<rootWidth||childHeight<rootHeight) {
                    params.width = rootWidth;
                    params.height = rootHeight;
                    viewToCover.setLayoutParams(params);
                }else{
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        // Nút đóng quảng cáo

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button also runs this class's closeAd override, so the cached bitmap
                // is recycled on close.
                closeAd();
            }
        });
    }

    @Override
    public void closeAd() {
        super.closeAd();
        // super.closeAd runs first, then the bitmap is recycled; setting the field to null makes a
        // second call skip the recycle.
        if (cachedBitmap!=null&&!cachedBitmap  .isRecycled()) {
            cachedBitmap.recycle();
            cachedBitmap = null; // Xóa tham chiếu để tránh sử dụng lại
        }

    }


    @Override
    public void bindAd(ViewEventHandler viewEventHandler, String layoutId) {
        super.bindAd(viewEventHandler, layoutId);
        // The delay is in milliseconds. A positive value shows the close button later through a
        // Handler on the calling thread's Looper, and zero or a negative value shows it at once.
        int timeToClickOpen = getDelay(tracker);
        if (timeToClickOpen > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeButton.setVisibility(View.VISIBLE);
                }
            }, timeToClickOpen);
        } else {
           closeButton.setVisibility(View.VISIBLE);
        }
        View picture = rootView.findViewById(R.id.kc3);
         AnimatorSet animatorSet = new AnimatorSet();
         // View kc3 is pulsed from 1.0 to 0.8 and back on two properties together. Each cycle
         // lasts 1000 ms and both animators repeat without end.
         ObjectAnimator animatorX = ObjectAnimator.ofFloat(picture,StringDecryptor.decodeString(new byte[]{},194), 1.0f, 0.8f, 1.0f);
         ObjectAnimator animatorY = ObjectAnimator.ofFloat(picture,StringDecryptor.decodeString(new byte[]{},63), 1.0f, 0.8f, 1.0f);
         animatorX.setRepeatCount(ValueAnimator.INFINITE);
         animatorY.setRepeatCount(ValueAnimator.INFINITE);
         animatorSet.setDuration(1000);
         animatorSet.play(animatorX).with(animatorY);
         // The running set is kept in the inherited animator field.
         animator = animatorSet;
         animatorSet.start();
    }

    @Override
    public boolean isReady() {
        // Stretches this view to fill its parent, centered, as a side effect; the method always
        // returns true.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);
        return true;
    }


    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{},190);
    }

    @Override
    public void initLayout() {
        setupLayout();
        // The binder is built on the same root view x4d that is stored in rootView below, and it
        // maps the ad fields onto the inflated view ids.
        adSource = new ViewBinder.ViewBinderBuilder(this.findViewById(R.id.x4d))
                .setMainImageId(R.id.v07)
                .setIconImageId(R.id.d65)
                .setAdSourceId(R.id.ejk)
                .setTitleId(R.id.g41)
                .setTextId(R.id.d0r);

        rootView = this.findViewById(R.id.x4d);
        closeButton = this.findViewById(R.id.kfw);
        logoContainer = new LinearLayout(getContext());
        ctaView = this.findViewById(R.id.g41);
        mediaContainer=this.findViewById(R.id.d65);
        titleView=this.findViewById(R.id.d0r);
        descView= this.findViewById(R.id.v07);
        logoContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Given the id the binder uses for the ad source, so that binding resolves to this
        // code-built container.
        logoContainer.setId(R.id.ejk);
        childViews.add(rootView);
        childViews.add(mediaContainer);
        childViews.add(descView);
        // Xác định giá trị desc
        String desc = !TextUtils.isEmpty(adConfig.getDesc()) ? adConfig.getDesc() : "";
        if (TextUtils.isEmpty(desc)) {
            // INVISIBLE rather than GONE keeps the empty description's space, so the surrounding
            // layout does not shift.
            titleView.setVisibility(INVISIBLE);
        } else {
            titleView.setText(desc);
        }
        // When the ad has no button text, a decoded default label is used; both paths go through
        // formatLabel.
        String label = !TextUtils.isEmpty(adConfig.getButtonText()) ? formatLabel(adConfig.getButtonText()) : formatLabel(StringDecryptor.decodeString(new byte[]{},191));
        descView.setText(label);
        if (ctaView !=null) {
            String ttttt  = !TextUtils.isEmpty(adConfig.getTitle()) ? adConfig.getTitle() : StringDecryptor.decodeString(new byte[]{},229);
            ctaView .setText(ttttt);
            childViews.add(ctaView);
        }

        // descView is the view whose text the download callbacks update. This call needs rootView
        // and closeButton to be assigned first, so it must stay after the lookups above.
        setViewListener(descView);

        // Ẩn nút đóng lúc đầu
        closeButton.setVisibility(View.INVISIBLE);
    }


    @Override
    public void setImageViewParams(Bitmap ad) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(ad);
        imageView.setId(R.id.qwf);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        // The background layer uses a mutable RGB_565 copy, which has no alpha channel, while the
        // original bitmap is shown FIT_CENTER above it. Only the copy is owned here and recycled
        // in closeAd.
        cachedBitmap  = ad.copy(Bitmap.Config.RGB_565, true);
        addBackground(mediaContainer, cachedBitmap );
        // Added after addBackground, so it sits above the background image and mask; the logo
        // container is added last so it stays on top.
        mediaContainer.addView(imageView, layoutParams);
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        logoParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaContainer.addView(logoContainer, logoParams);
        setGGLogo(logoContainer);
    }

    @Override
    public void setMediaViewParams(View view) {
        FrameLayout.LayoutParams mainLayoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mainLayoutParams.gravity = Gravity.CENTER;
        // Sets ratio 1.6 on the container and logs the value before any layers are added.
        mediaContainer.setRatio(1.6f);
         LogUtil.logInfo(StringDecoder.decode(new byte[]{},89), StringDecoder.decode(new byte[]{},201) + 1.6f);
        // Uses the ad's large bitmap as the background when present; otherwise addBackground falls
        // back to the URL load or a plain color.
        addBackground(mediaContainer, adConfig.getBigBitmap());

        // A ConstraintLayout is added with whatever layout params it already has, while any other
        // view is stretched to fill the container, centered.
        if (view instanceof ConstraintLayout) {
            mediaContainer.addView(view);
        } else {
            mediaContainer.addView(view, mainLayoutParams);
        }

        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        logoParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaContainer.addView(logoContainer, logoParams);
        setGGLogo(logoContainer);
    }

}
