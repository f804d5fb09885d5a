/*
 * Builds a full-screen dialog-style native ad whose layout is picked by the template id the
 * tracker reports. initLayout runs first: inflateLayout sets adType and rootView, then the method
 * finds the child views, registers them with the view binder and childViews, fills in the texts,
 * wires the listeners, hides contentFrame and computes the root's layout params through
 * adjustOrientation. Afterwards setMediaViewParams or setImageViewParams fills ratioView with a
 * background, the creative and the logo row. bindAd later reveals contentFrame after the tracker's
 * delay and starts an animation. Most methods branch on adType and screenOrientation, so
 * initLayout must have run before any of them.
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
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.rich.mean.battery.R;
import com.velvovex.ripple.RippleButton;
import com.components.AdRatioView;
import com.y.nativecodec.NativeStringDecoder;

import app.util.text.builder.TextBuilder;
import app.common.text.codec.strings.StringDecoder;
import ad.feed.view.ViewEventHandler;
import ads.mediation.nativead.NativeAdData;
import ad.view.banner.BaseAdView2;
import ads.mediation.nativead.ViewBinderBuilder;
import app.ui.toast.DensityUtil;
import app.bitmap.loader.BitmapLoader2;
import ads.mediation.logging.CutoutHelper;
import app.http.client.logging.LogUtil;
import com.y.b.PlatformValues;

public class DialogAdView extends BaseAdView2 {
    private static final String TAG = StringDecoder.decode(new byte[]{}, 80);
    /**
     * Inflated template layout. It stays null until inflateLayout runs, and every later view
     * lookup goes through it.
     */
    private View rootView;
    /**
     * Frame looked up in the template. setupCloseButton hides it and bindAd shows it again. Some
     * layouts may lack it, so every use checks for null.
     */
    private FrameLayout contentFrame;
    private View closeButton;
    private TextView textView;
    private TextView ctaButton;
    private TextView titleView;
    /**
     * Display size in pixels, set by adjustOrientation. bindAd also uses screenHeight as the start
     * value of the template 15 animation.
     */
    private int screenHeight;
    private int screenWidth;
    // 0 = landscape, 1 = portrait
    private int screenOrientation;
    private AdRatioView ratioView;
    private LinearLayout logoLayout;
    /**
     * Top margin in pixels, read from a tracker parameter in isReady. It stays 0 when the
     * parameter is empty, and then no margin is applied.
     */
    private int marginTop;
    /**
     * Template id from the tracker. inflateLayout replaces unknown ids with 3, so later range
     * checks such as 9 to 17 only ever see known ids.
     */
    private int adType;
    /**
     * Counts pre-draw passes in landscape mode. The listener removes itself on the pass where the
     * count has already passed 1.
     */
    private int preDrawCount;
    private int layoutRes;
    /**
     * View with id x4d. Landscape sizing rewrites its width, template 15 animates it, and it is
     * added to childViews.
     */
    private View animatedView;
    /**
     * Collects the ids of the ad's parts. initLayout assigns the same instance to the inherited
     * adSource field.
     */
    private ViewBinderBuilder viewBinderBuilder;

    public DialogAdView(@NonNull Context context, @NonNull NativeAdData ad) {
        super(context, ad);
    }

    @Override
    public void bindAd(ViewEventHandler viewEventHandler, String scene) {
        super.bindAd(viewEventHandler, scene);
        // A positive delay posts the reveal through a Handler bound to the calling thread's
        // Looper. A zero or negative delay reveals contentFrame at once.
        int delay = getDelay(tracker);
        if (delay > 0) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (contentFrame != null) {
                        contentFrame.setVisibility(View.VISIBLE);
                    }
                }
            }, delay);
        } else {
            if (contentFrame != null) {
                contentFrame.setVisibility(View.VISIBLE);
            }
        }
        // Template 15 animates view x4d along a property named by a decoded string, from
        // screenHeight to 0 over 500 ms. All other templates pulse the call-to-action 1 to 0.8 to
        // 1 on both axes, repeating without end at 1000 ms per cycle. Either animator is kept in
        // the inherited animator field.
        if (adType == 15) {
            animator = ObjectAnimator.ofFloat(rootView.findViewById(R.id.x4d), StringDecoder.decode(new byte[]{}, 37), new float[]{screenHeight, 0});
            animator.setDuration(500);
            animator.start();
        } else {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(ctaButton, StringDecoder.decode(new byte[]{}, 48), new float[]{1f, 0.8f, 1f});
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(ctaButton, NativeStringDecoder.decodeString(new byte[]{}, 252), new float[]{1f, 0.8f, 1f});
            scaleX.setRepeatCount(ValueAnimator.INFINITE);
            scaleY.setRepeatCount(ValueAnimator.INFINITE);
            animatorSet.setDuration(1000);
            animatorSet.play(scaleX).with(scaleY);
            animator = animatorSet;
            animatorSet.start();
        }
    }

    @Override
    public boolean isReady() {
        if (!TextUtils.isEmpty(tracker.getParam(StringDecoder.decode(new byte[]{}, 210)))) {
            // Integer.parseInt throws on text that is not a number, so this parameter must hold an
            // integer whenever the checked parameter is non-empty.
            marginTop = Integer.parseInt(tracker.getParam(StringDecoder.decode(new byte[]{}, 7)));
        }
        // -1 is MATCH_PARENT, so the ad view fills its parent in both directions.
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(-1, -1);
        param.gravity = Gravity.CENTER;
        // This applies only when the view has exactly one child, the rootView added by initLayout.
        // It then centres that child horizontally and pushes it down by marginTop pixels, for
        // example 120 px from the top.
        if (this.getChildCount() == 1 && marginTop > 0) {
            FrameLayout.LayoutParams cParam = (FrameLayout.LayoutParams) this.getChildAt(0).getLayoutParams();
            cParam.gravity = Gravity.CENTER_HORIZONTAL;
            cParam.topMargin = marginTop;
        }
        this.setLayoutParams(param);
        return true;
    }

    @Override
    public void onClick() {
        super.onClick();
        try {
            // Templates 19 to 21 start with a close button of 11, 15 or 20 dp (see
            // setupCloseButton). After a click on the ad it grows to 25 dp. Any exception here,
            // such as a missing closeButton, is ignored.
            if (adType == 19 || adType == 20 || adType == 21) {
                int size = DensityUtil.dpToPx(getContext(), 25);
                ViewGroup.LayoutParams lp = closeButton.getLayoutParams();
                lp.width = size;
                lp.height = size;
                closeButton.setLayoutParams(lp);
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 217), NativeStringDecoder.decodeString(new byte[]{}, 134));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, 29);
    }

    @Override
    public void initLayout() {
        // Must come first: it sets adType and rootView, which every lookup and branch below
        // depends on.
        inflateLayout();
        // Registers the ids of the icon (d65), ad source (ejk), main image (v07), title (g41) and
        // text (d0r) with one builder, which is stored in both the field and the inherited
        // adSource.
        adSource = viewBinderBuilder = new ViewBinderBuilder(rootView).setIconImageId(R.id.d65).setAdSourceId(R.id.ejk).setMainImageId(R.id.v07).setTitleId(R.id.g41).setTextId(R.id.d0r);
        titleView = (TextView) rootView.findViewById(R.id.g41);
        closeButton = rootView.findViewById(R.id.kfw);
        contentFrame = (FrameLayout) rootView.findViewById(R.id.d_j);
        ratioView = (AdRatioView) rootView.findViewById(R.id.d65);
        textView = (TextView) rootView.findViewById(R.id.d0r);
        ctaButton = (TextView) rootView.findViewById(R.id.v07);
        // Layouts without a v07 TextView use the RippleButton d5m instead. Its inner button view
        // receives id v07 and colours from decoded names, so later code treats it like any other
        // call-to-action text view.
        if (ctaButton == null) {
            RippleButton btn = (RippleButton) rootView.findViewById(R.id.d5m);
            ctaButton = btn.getButtonView();
            ctaButton.setId(R.id.v07);
            btn.setButtonColor(PlatformValues.color(NativeStringDecoder.decodeString(new byte[]{}, 143)));
            btn.setRipplesColor(PlatformValues.color(NativeStringDecoder.decodeString(new byte[]{}, 27)));
        }
        // Built in code with the same id ejk that the binder uses for the ad source. It is
        // attached to ratioView later in setMediaViewParams or setImageViewParams.
        logoLayout = new LinearLayout(getContext());
        logoLayout.setOrientation(LinearLayout.HORIZONTAL);
        logoLayout.setId(R.id.ejk);
        // This local variable hides the inherited adSource field. Here it is the view e6y from the
        // template.
        View adSource = rootView.findViewById(R.id.e6y);
        animatedView = rootView.findViewById(R.id.x4d);
        childViews.add(animatedView);
        childViews.add(ratioView);
        if (adSource != null) {
            // Templates 10, 12 and 14 hide the source view and remove animatedView's top margin.
            // The cast assumes animatedView sits in a RelativeLayout. Other templates add the
            // source view to childViews.
            if (adType == 10 || adType == 12 || adType == 14) {
                adSource.setVisibility(View.GONE);
                RelativeLayout.LayoutParams animatedParam = (RelativeLayout.LayoutParams) animatedView.getLayoutParams();
                animatedParam.topMargin = 0;
                animatedView.setLayoutParams(animatedParam);
            } else {
                childViews.add(adSource);
            }
        }
        // Template 15 with an icon URL shows image a_7, registers it as a call-to-action and loads
        // the bitmap asynchronously. On success the bitmap is kept in adBitmap and displayed. On
        // failure nothing happens.
        if (adType == 15) {
            String logo = adConfig.getIconUrl();
            if (!TextUtils.isEmpty(logo)) {
                ImageView icon = rootView.findViewById(R.id.a_7);
                icon.setVisibility(View.VISIBLE);
                viewBinderBuilder.setCallToActionId(R.id.a_7);
                BitmapLoader2.getDefault().loadBitmap(getContext(), logo, new BitmapLoader2.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        if (icon != null) {
                            adBitmap = bitmap;
                            icon.setImageBitmap(adBitmap);
                        }
                    }

                    @Override
                    public void onLoadFail(String url, String errorCode) {
                    }
                });
            }
        }

        // Description stays empty when missing. Title and button text fall back to decoded default
        // strings when the config leaves them empty.
        String desc = "";
        String title = "";
        String buttonTitle = "";
        if (!TextUtils.isEmpty(adConfig.getDesc())) {
            desc = adConfig.getDesc();
        }
        if (!TextUtils.isEmpty(adConfig.getTitle())) {
            title = adConfig.getTitle();
        } else {
            title = NativeStringDecoder.decodeString(new byte[]{}, 188);
        }
        if (!TextUtils.isEmpty(adConfig.getButtonText())) {
            buttonTitle = adConfig.getButtonText();
        } else {
            buttonTitle = NativeStringDecoder.decodeString(new byte[]{}, 107);
        }
        if (titleView != null) {
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            viewBinderBuilder.setTitleId(R.id.g41);
        }
        if (!TextUtils.isEmpty(desc) || !TextUtils.isEmpty(title)) {
            // Templates 3 and 6 build the shown text from title and description through
            // TextBuilder. Other templates show the description, or the title when the description
            // is empty; for example, desc "" and title "Hi" shows "Hi".
            if (adType == 3 || adType == 6) {
                StringBuilder builder = TextBuilder.newBuilder(title);
                desc = TextBuilder.decodeTo(new byte[]{}, 66, builder, desc);
            } else {
                if (TextUtils.isEmpty(desc)) {
                    desc = title;
                }
            }
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(desc);
                viewBinderBuilder.setTextId(R.id.d0r);
            }
        }
        // The call-to-action joins childViews and is registered with the binder under its current
        // id, which the RippleButton fallback has already set to v07.
        if (ctaButton != null) {
            childViews.add(ctaButton);
            ctaButton.setText(buttonTitle);
            viewBinderBuilder.setCallToActionId(ctaButton.getId());
        }
        // Both calls need closeButton and ctaButton, which were looked up above. setupCloseButton
        // also hides contentFrame so that bindAd can reveal it later.
        setupListeners();
        setupCloseButton();

        // Starts as MATCH_PARENT width and WRAP_CONTENT height. adjustOrientation switches it to
        // WRAP_CONTENT width and MATCH_PARENT height in landscape.
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(-1, -2);
        adjustOrientation(ratioView, param);

        // Template 15 fills the height and starts below the status bar. Other templates are
        // centred. In portrait, a device brand matching one of four decoded names gets 10 dp side
        // margins. An exception here, such as a null brand, leaves the params unchanged.
        if (adType == 15) {
            param.height = -1;
            param.topMargin = CutoutHelper.getStatusBarHeight(getContext());
        } else {
            param.gravity = Gravity.CENTER;
            if (screenOrientation == 1) {
                try {
                    String brand = tracker.getBrand().toLowerCase();
                    if (TextUtils.equals(brand, StringDecoder.decode(new byte[]{}, 165)) || TextUtils.equals(brand, NativeStringDecoder.decodeString(new byte[]{}, 94)) || TextUtils.equals(brand, StringDecoder.decode(new byte[]{}, 88)) || TextUtils.equals(brand, NativeStringDecoder.decodeString(new byte[]{}, 2))) {
                        int margin = DensityUtil.dpToPx(getContext(), 10);
                        param.leftMargin = param.rightMargin = margin;
                    }
                } catch (Exception e) {
                }
            }
        }
        addView(rootView, param);
    }

    private void inflateLayout() {
        // Maps each template id to a layout. Pairs 9/10, 11/12 and 13/14 share layouts, and 19 to
        // 21 reuse template 3's layout vn8. Any other id, such as 16, is reported and treated as
        // 3.
        adType = tracker.getTemplateId();
        switch (adType) {
            case 15:
                layoutRes = R.layout.rgl;
                break;
            case 9:
            case 10:
                layoutRes = R.layout.v_q;
                break;
            case 8:
                layoutRes = R.layout.gyg;
                break;
            case 7:
                layoutRes = R.layout.syz;
                break;
            case 6:
                layoutRes = R.layout.q0h;
                break;
            case 5:
                layoutRes = R.layout.ovk;
                break;
            case 4:
                layoutRes = R.layout.bap;
                break;
            case 3:
                layoutRes = R.layout.vn8;
                break;
            case 2:
                layoutRes = R.layout.d9u;
                break;
            case 1:
                layoutRes = R.layout.whi;
                break;
            case 11:
            case 12:
                layoutRes = R.layout.row;
                break;
            case 13:
            case 14:
                layoutRes = R.layout.hu5;
                break;
            case 19:
            case 20:
            case 21:
                layoutRes = R.layout.vn8;
                break;
            default:
                tracker.reportError(StringDecoder.decode(new byte[]{}, 63), NativeStringDecoder.decodeString(new byte[]{}, 36));
                adType = 3;
                layoutRes = R.layout.vn8;
                break;
        }
        // Inflating without a parent drops the root's XML layout params. That is why initLayout
        // passes explicit params to addView.
        rootView = LayoutInflater.from(getContext()).inflate(layoutRes, null);
        setBackgroundColor(PlatformValues.color(NativeStringDecoder.decodeString(new byte[]{}, 224)));
    }

    private void adjustOrientation(final AdRatioView newRatioView, FrameLayout.LayoutParams param) {
        // Reads the display size in pixels. Width greater than height counts as landscape (0). A
        // square screen counts as portrait (1).
        WindowManager wm = (WindowManager) PlatformValues.service(getContext(), StringDecoder.decode(new byte[]{}, 8), WindowManager.class);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        if (screenWidth > screenHeight) {
            LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 142), StringDecoder.decode(new byte[]{}, 104));
            screenOrientation = 0;
            ViewGroup.LayoutParams lp = newRatioView.getLayoutParams();
            lp.height = -1;
            newRatioView.setLayoutParams(lp);
        } else {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 136), NativeStringDecoder.decodeString(new byte[]{}, 252));
            screenOrientation = 1;
        }
        newRatioView.setScreenOrientation(screenOrientation);
        // In landscape the root wraps its width and fills the height. Templates 2 and 5 also let
        // their mp4 view wrap its width.
        if (screenOrientation == 0) {
            param.width = -2;
            param.height = -1;
            LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 247), NativeStringDecoder.decodeString(new byte[]{}, 113));
            preDrawCount = 0;
            if (adType == 2 || adType == 5) {
                View mp4 = rootView.findViewById(R.id.mp4);
                if (mp4 != null) {
                    ViewGroup.LayoutParams mp4Param = mp4.getLayoutParams();
                    mp4Param.width = -2;
                    mp4.setLayoutParams(mp4Param);
                }
            }
            // Sizing waits for measurement, so it runs in a pre-draw listener. preDrawCount starts
            // at 0, so the body runs on three passes and the listener removes itself during the
            // third. Returning false cancels each of those draws, so the frame is redrawn with the
            // new params.
            newRatioView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (preDrawCount > 1) {
                        newRatioView.getViewTreeObserver().removeOnPreDrawListener(this);
                    }

                    ViewGroup.LayoutParams param1 = animatedView.getLayoutParams();
                    if (param1 != null) {
                        int paddingLeft = animatedView.getPaddingLeft();
                        int paddingRight = animatedView.getPaddingRight();
                        int width;
                        // Templates 9 to 17 reserve 10 dp on each side in addition to the ratio
                        // view's width and animatedView's padding.
                        if (adType >= 9 && adType <= 17) {
                            width = DensityUtil.dpToPx(getContext(), 10) * 2 + newRatioView.getWidth() + paddingLeft + paddingRight;
                        } else {
                            width = newRatioView.getWidth() + paddingLeft + paddingRight;
                        }
                        // Target width is 90% of the root's height. For example, a root 1000 px
                        // tall gives 900.
                        int recommendWidth = rootView.getHeight() * 9 / 10;
                        ViewGroup.LayoutParams param2 = newRatioView.getLayoutParams();
                        String sizeTag = NativeStringDecoder.decodeString(new byte[]{}, 167);
                        StringBuilder sizeLog = new StringBuilder();
                        TextBuilder.appendDecoded(new byte[]{}, 51, sizeLog, width);
                        LogUtil.logInfo(sizeTag, sizeLog.append(StringDecoder.decode(new byte[]{}, 180)).append(newRatioView.getHeight()).append(StringDecoder.decode(new byte[]{}, 194)).append(newRatioView.getRatio()).toString());
                        String widthTag = NativeStringDecoder.decodeString(new byte[]{}, 117);
                        StringBuilder widthLog = new StringBuilder();
                        TextBuilder.appendDecodedValue(new byte[]{}, 201, widthLog, width);
                        LogUtil.logInfo(widthTag, widthLog.append(NativeStringDecoder.decodeString(new byte[]{}, 6)).append(recommendWidth).toString());
                        // If the content is already at least the target width, the ratio view is
                        // checked against its stored ratio. When its actual width/height differs
                        // from that ratio by more than 1, the width becomes ratio × height and the
                        // ratio is set to 0. For example, height 500 at ratio 1.6 gives width 800.
                        // A ratio of 0 skips this check on later passes.
                        if (width >= recommendWidth) {
                            float ratio = (float) newRatioView.getWidth() / newRatioView.getHeight();
                            float rRatio = newRatioView.getRatio();
                            if (newRatioView.getRatio() != 0 && (ratio > rRatio + 1 || ratio < rRatio - 1)) {
                                float rHeight = newRatioView.getHeight();
                                param2.width = (int) (newRatioView.getRatio() * rHeight);
                                newRatioView.setRatio(0);
                                newRatioView.setLayoutParams(param2);
                                if (adType >= 9 && adType <= 17) {
                                    width = DensityUtil.dpToPx(getContext(), 10) * 2 + param2.width + paddingLeft + paddingRight;
                                } else {
                                    width = param2.width + paddingLeft + paddingRight;
                                }
                            }
                        } else {
                            if (adType >= 9 && adType <= 17) {
                                param2.width = recommendWidth - paddingLeft - paddingRight - DensityUtil.dpToPx(getContext(), 10) * 2;
                            } else {
                                param2.width = recommendWidth - paddingLeft - paddingRight;
                            }
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 135), StringDecoder.decode(new byte[]{}, 171) + param2.width);
                            newRatioView.setRatio((float) param2.width / newRatioView.getHeight());
                            newRatioView.setLayoutParams(param2);
                            width = recommendWidth;
                        }
                        // animatedView takes the computed width and the full height.
                        param1.width = width;
                        param1.height = -1;
                        animatedView.setLayoutParams(param1);
                    }

                    preDrawCount++;
                    return false;
                }
            });
        }
    }


    private void setupCloseButton() {
        // Templates 19, 20 and 21 shrink the close button to 11, 15 and 20 dp. Every other
        // template leaves size at 0, which keeps the layout's own size.
        int size = 0;
        if (adType == 19) {
            size = DensityUtil.dpToPx(getContext(), 11);
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 90), NativeStringDecoder.decodeString(new byte[]{}, 41));
        } else if (adType == 20) {
            size = DensityUtil.dpToPx(getContext(), 15);
            LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 66), NativeStringDecoder.decodeString(new byte[]{}, 9));
        } else if (adType == 21) {
            size = DensityUtil.dpToPx(getContext(), 20);
            LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 207), StringDecoder.decode(new byte[]{}, 136));
        } else {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 61), NativeStringDecoder.decodeString(new byte[]{}, 155));
        }
        if (size > 0) {
            try {
                ViewGroup.LayoutParams lp = closeButton.getLayoutParams();
                lp.width = size;
                lp.height = size;
                closeButton.setLayoutParams(lp);
                String brand = tracker.getBrand().toLowerCase();
                // For the one brand matching a decoded name, contentFrame is right-aligned. The
                // cast assumes a LinearLayout parent, and the params object is changed in place.
                // Exceptions are printed and then ignored.
                if (!TextUtils.isEmpty(brand) && NativeStringDecoder.decodeString(new byte[]{}, 204).equals(brand) && contentFrame != null) {
                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) contentFrame.getLayoutParams();
                    param.gravity = Gravity.RIGHT;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // INVISIBLE keeps contentFrame's space in the layout while hiding it until bindAd reveals
        // it.
        if (contentFrame != null) {
            contentFrame.setVisibility(View.INVISIBLE);
        }
    }

    private void addBackgroundImage(final AdRatioView newRatioView, Bitmap bitmap) {
        // With a bitmap, landscape mode and templates 9 to 17 stack a full-size image and the
        // overlay drawable t_c. Other portrait templates add them only when width/height is below
        // 1.25 or either side is under 150 px, and they also fix the ratio at 1.25 with a centre
        // crop. For example, 300×300 is added, while 800×400 adds nothing.
        if (bitmap != null) {
            float w = (float) bitmap.getWidth();
            float h = (float) bitmap.getHeight();
            if (screenOrientation == 0) {
                newRatioView.addView(createImageView(getContext(), bitmap), new FrameLayout.LayoutParams(-1, -1));
                ImageView coverImage = new ImageView(getContext());
                coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
                coverImage.setImageResource(R.drawable.t_c);
                newRatioView.addView(coverImage, new FrameLayout.LayoutParams(-1, -1));
            } else {
                if (adType >= 9 && adType <= 17) {
                    newRatioView.addView(createImageView(getContext(), bitmap), new FrameLayout.LayoutParams(-1, -1));
                    ImageView coverImage = new ImageView(getContext());
                    coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    coverImage.setImageResource(R.drawable.t_c);
                    newRatioView.addView(coverImage, new FrameLayout.LayoutParams(-1, -1));
                } else {
                    if (w / h < 1.25f || w < 150f || h < 150f) {
                        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 159), StringDecoder.decode(new byte[]{}, 133) + 1.25f);
                        newRatioView.setRatio(1.25f);
                        ImageView imageView = createImageView(getContext(), bitmap);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        newRatioView.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
                        ImageView coverImage = new ImageView(getContext());
                        coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
                        coverImage.setImageResource(R.drawable.t_c);
                        newRatioView.addView(coverImage, new FrameLayout.LayoutParams(-1, -1));
                    }
                }
            }
        } else {
            // Without a bitmap, an empty image view and the overlay are added at once, and the
            // image is loaded asynchronously. Each callback returns early once tracker is null. A
            // failed load or a null bitmap sets a background colour instead.
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                final ImageView imageView = createImageView(getContext(), null);
                newRatioView.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
                ImageView coverImage = new ImageView(getContext());
                coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
                coverImage.setImageResource(R.drawable.t_c);
                newRatioView.addView(coverImage, new FrameLayout.LayoutParams(-1, -1));

                loadImage(imageUrl, new BitmapLoader2.LoadCallback() {
                    @Override
                    public void onLoadFail(String url, String errorCode) {
                        if (tracker == null) {
                            LogUtil.logNotice(StringDecoder.decode(new byte[]{}, 151), StringDecoder.decode(new byte[]{}, 126));
                            return;
                        }
                        LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 15), NativeStringDecoder.decodeString(new byte[]{}, 62) + errorCode);
                        newRatioView.setBackgroundColor(PlatformValues.color(NativeStringDecoder.decodeString(new byte[]{}, 64)));
                    }

                    @Override
                    public void onLoadSuccess(String url, final Bitmap b) {

                        if (tracker == null) {
                            LogUtil.logNotice(StringDecoder.decode(new byte[]{}, 98), StringDecoder.decode(new byte[]{}, 204));
                            return;
                        }

                        if (b == null) {
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 176), StringDecoder.decode(new byte[]{}, 195));
                            newRatioView.setBackgroundColor(PlatformValues.color(NativeStringDecoder.decodeString(new byte[]{}, 223)));
                            return;
                        }
                        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 142), NativeStringDecoder.decodeString(new byte[]{}, 153));
                        // Stores the loaded bitmap in the config so that later calls can pass it
                        // in as the bitmap argument.
                        adConfig.setBigBitmap(b);
                        imageView.setImageBitmap(b);
                    }
                });

            } else {
                newRatioView.setBackgroundColor(PlatformValues.color(StringDecoder.decode(new byte[]{}, 191)));
            }
        }
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 212), NativeStringDecoder.decodeString(new byte[]{}, 185));
    }

    private void setupListeners() {
        // The close button calls closeAd, and the call-to-action gets the inherited download
        // listener.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        setDownloadListener(ctaButton);
        // The empty listener makes this view clickable, so taps on its blank area are consumed
        // here and do not reach views underneath.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Template 15 only. Adds 44 dp to the ratio view's top margin. Parent fi2 then wraps its
     * content with weight 0 instead of sharing space by weight, and yg0 fills the height. The
     * casts assume these parent types in layout rgl.
     */
    private void setDialog15TopLayoutParams(AdRatioView newRatioView) {
        RelativeLayout.LayoutParams param14 = (RelativeLayout.LayoutParams) newRatioView.getLayoutParams();
        param14.topMargin = param14.topMargin + DensityUtil.dpToPx(this.getContext(), 44.0f);
        newRatioView.setLayoutParams(param14);
        RelativeLayout ratioViewParentLayout1 = this.rootView.findViewById(R.id.fi2);
        LinearLayout.LayoutParams param1a = (LinearLayout.LayoutParams) ratioViewParentLayout1.getLayoutParams();
        param1a.height = -2;
        param1a.weight = 0.0F;
        ratioViewParentLayout1.setLayoutParams(param1a);
        RelativeLayout ratioViewParentLayout17 = this.rootView.findViewById(R.id.yg0);
        LinearLayout.LayoutParams param17 = (LinearLayout.LayoutParams) ratioViewParentLayout17.getLayoutParams();
        param17.height = -1;
        ratioViewParentLayout17.setLayoutParams(param17);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(-1, -1);
        param.gravity = Gravity.CENTER;

        // Media creatives use a fixed 1.6 ratio. The background is added first, then the media
        // view, then the logo row at the bottom right, so later children draw on top of earlier
        // ones.
        ratioView.setRatio(1.6f);
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 92), NativeStringDecoder.decodeString(new byte[]{}, 119) + 1.6f);
        addBackgroundImage(ratioView, adConfig.getBigBitmap());
        ratioView.addView(mediaView, param);

        FrameLayout.LayoutParams param2 = new FrameLayout.LayoutParams(-2, -2);
        param2.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        ratioView.addView(logoLayout, param2);
        setGGLogo(logoLayout);

        if (adType == 15) {
            setDialog15TopLayoutParams(ratioView);
        }
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {

        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.qwf);

        // The bitmap's aspect ratio, for example 1200×600 gives 2.0. Templates outside 9 to 17 use
        // it as the ratio view's ratio.
        float w = (float) bitmap.getWidth();
        float h = (float) bitmap.getHeight();
        float ratio = w / h;

        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(-1, -1);
        param.gravity = Gravity.CENTER;

        // A square bitmap under 150 px is shown at its own pixel size instead of being stretched.
        // For example, 100×100 gets 100×100 px params.
        if (w == h && (w < 150 || h < 150)) {
            param.width = (int) w;
            param.height = (int) h;
        }

        if (adType >= 9 && adType <= 17) {
            // Template 15 pads the image by 2 dp horizontally and 4 dp vertically and gives it
            // background jld. The other templates from 9 to 17 keep the ratio view's current
            // ratio.
            if (adType == 15) {
                int pt4 = DensityUtil.dpToPx(getContext(), 4);
                int pt2 = DensityUtil.dpToPx(getContext(), 2);
                imageView.setPadding(pt2, pt4, pt2, pt4);
                imageView.setBackgroundResource(R.drawable.jld);
            }
        } else {
            ratioView.setRatio(ratio);
        }
        LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 188), NativeStringDecoder.decodeString(new byte[]{}, 86) + adType + NativeStringDecoder.decodeString(new byte[]{}, 79) + ratioView.getRatio());

        // Templates other than 15 store a mutable RGB_565 copy in the config and use it for the
        // background. Template 15 gets no background layer.
        if (adType != 15) {
            Bitmap cbb = bitmap.copy(Bitmap.Config.RGB_565, true);
            adConfig.setBigBitmap(cbb);
            addBackgroundImage(ratioView, cbb);
        }

        // The image is added after any background, so it draws above it. The logo row is added
        // last, at the bottom right.
        ratioView.addView(imageView, param);

        FrameLayout.LayoutParams param2 = new FrameLayout.LayoutParams(-2, -2);
        param2.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        ratioView.addView(logoLayout, param2);
        setGGLogo(logoLayout);
    }

}
