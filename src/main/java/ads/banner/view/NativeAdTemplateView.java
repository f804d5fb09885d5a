/*
 * Renders a self-rendered native ad into one of seven inflated templates, picked by the tracker's
 * template type. initLayout must run first: it chooses the layout, records the screen size,
 * inflates and wires the views, fills title, text and button, starts the icon download and hides
 * the close button. isReady then reads the configured width and margins, fits them to the screen,
 * sizes the parts for the template and writes the final numbers back to the tracker. bindAd
 * reveals the close button, setImageViewParams or setMediaViewParams fill the media area, and
 * closeAd recycles the bitmap this view owns.
 */
package ads.banner.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.rich.mean.battery.R;
import com.components.AdRatioView;
import com.y.nativecodec.NativeStringDecoder;

import ad.feed.view.AdItem;
import ad.feed.view.ViewEventHandler;
import ads.mediation.nativead.NativeAdData;
import ads.mediation.nativead.ViewBinder;
import ad.view.banner.BaseAdView2;
import app.bitmap.loader.BitmapLoader2;
import app.ui.toast.DensityUtil;
import app.http.client.logging.LogUtil;
import com.bumptech.glide.Glide;
import app.common.text.codec.strings.StringDecoder;
import com.y.b.PlatformValues;

public class NativeAdTemplateView extends BaseAdView2{
    private ViewBinder.Builder viewBinderBuilder;
    private static final String TAG =  NativeStringDecoder.decodeString(new byte[]{},227);
    private ViewGroup rootView;
    private ImageView closeView;
    private TextView titleView;
    private TextView descView;
    private ImageView iconView;
    private AdRatioView mediaContainer;
    private TextView ctaView;
    private LinearLayout logoLayout;
    private boolean closed;
    private boolean rendered;
    private int layoutRes;

    /**
     * Screen size in pixels, captured in initLayout and used by isReady to clamp the configured
     * box.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Final box size and position computed by isReady; the same values are written to the tracker.
     */
    private int viewWidth;
    private int viewHeight;
    private int marginLeft;
    private int marginTop;
    /**
     * Template number from the tracker; selectLayout rewrites any unknown value to 0.
     */
    private int templateType;
    private int extraWidth;
    private int extraHeight;
    private ViewEventHandler viewEventHandler;
    /**
     * Bitmap this view owns, either the copy made in setImageViewParams or the one loaded in
     * fillMedia; closeAd recycles it.
     */
    private Bitmap imageBitmap;

    public NativeAdTemplateView(@NonNull Context context, @NonNull NativeAdData adItem) {
        super(context, adItem);
    }

    /**
     * Static accessors let the anonymous load callbacks below reach this view's fields; the three
     * tracker getters return the same field under different names.
     */
    public static Bitmap getAdBitmap(NativeAdTemplateView view) {
        return view.adBitmap;
    }

    public static Bitmap setMainBitmap(NativeAdTemplateView view, Bitmap bitmap) {
        view.imageBitmap = bitmap;
        return bitmap;
    }

    public static Bitmap getMainBitmap(NativeAdTemplateView view) {
        return view.imageBitmap;
    }

    public static AdItem getAdDataForMedia(NativeAdTemplateView view) {
        return view.tracker;
    }

    public static ImageView getIconView(NativeAdTemplateView view) {
        return view.iconView;
    }

    public static AdItem getAdDataForCallback(NativeAdTemplateView view) {
        return view.tracker;
    }

    public static ImageView getCloseView(NativeAdTemplateView view) {
        return view.closeView;
    }

    public static AdItem getAdDataForTitle(NativeAdTemplateView view) {
        return view.tracker;
    }

    public static Bitmap setLoadedBitmap(NativeAdTemplateView view, Bitmap bitmap) {
        view.adBitmap = bitmap;
        return bitmap;
    }

    @Override
    public boolean isReady() {
        try {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{},148), NativeStringDecoder.decodeString(new byte[]{},232) + tracker.getAdId());
            // All three config values must be integer strings; a missing or non-numeric value
            // makes parseInt throw, and the catch turns that into a tracked error and a false
            // result.
            viewWidth = Integer.parseInt(tracker.getConfigValue(NativeStringDecoder.decodeString(new byte[]{},177)));
            marginLeft = Integer.parseInt(tracker.getConfigValue(StringDecoder.decode(new byte[]{},12)));
            marginTop = Integer.parseInt(tracker.getConfigValue(StringDecoder.decode(new byte[]{},61)));

            // 超出屏幕高度时缩小宽度并水平居中
            if (viewWidth + marginTop > screenHeight && marginTop <= screenHeight) {
                // Example on a 1080×1920 screen: width 1000 at top 1200 overflows (2200 > 1920),
                // so width becomes 720 and left becomes (1080−720)/2 = 180, replacing the
                // configured left margin.
                viewWidth = screenHeight - marginTop;
                marginLeft = (screenWidth - viewWidth) / 2;
            } else if (marginTop > screenHeight) {
                // A top margin below the screen bottom cannot be fitted, so the ad is marked not
                // loaded and refused.
                tracker.trackError(StringDecoder.decode(new byte[]{},74),
                        NativeStringDecoder.decodeString(new byte[]{},143),"","");
                loaded = false;
                return false;
            }
            // The box starts square; only templates 1 and 3 change the height.
            viewHeight = viewWidth;
            int btnWidth,btnHeight;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(viewWidth, viewHeight);
            layoutParams.topMargin = marginTop;
            layoutParams.leftMargin = marginLeft;

            // Templates 4 to 6 resize the existing action button and so need ctaView; a null one
            // throws into the catch below.
            switch( templateType){
                case 4:
                case 5:
                case 6:
                    ViewGroup.LayoutParams btnParam = ctaView.getLayoutParams();
                    btnWidth = btnParam.width;
                    btnHeight = btnParam.height;
                    switch( templateType){
                        case 4:
                            // The button is 3/7 of the width with a 9:4 shape, so width 700 gives
                            // 300×133.
                            btnWidth = viewWidth*3/7;
                            btnHeight = btnWidth*4/9;
                            break;
                        case 6:
                            btnWidth = viewWidth*3/7;
                            btnHeight = btnWidth*4/9;
                            try {
                                // This only works when the media container's params are
                                // RelativeLayout params; otherwise the cast fails, the margin is
                                // skipped and the remaining sizing goes on.
                                RelativeLayout.LayoutParams mdParam = (RelativeLayout.LayoutParams) mediaContainer.getLayoutParams();
                                mdParam.topMargin = viewHeight / 20;
                                mediaContainer.setLayoutParams(mdParam);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            break;
                        case 5:
                            // Template 5 keeps the button's own width and limits the height to a
                            // sixth of the box.
                            btnHeight = viewHeight/6;
                            break;
                    }
                    // The height can only shrink here; a smaller layout height, or a negative
                    // MATCH_PARENT or WRAP_CONTENT constant, is kept as it is.
                    if( btnParam.height > btnHeight){
                        btnParam.height = btnHeight;
                    }
                    btnParam.width = btnWidth;

                    // Text size comes from the button height after the cap, at 2/5 of it in
                    // integer math before dpToPx, so height 133 gives 53. The button caps the
                    // result at 18, the description takes it uncapped and the title view found by
                    // id gets five more.
                    float btnTextSize = DensityUtil.dpToPx(getContext(),(btnParam.height*2/5));
                    ctaView.setTextSize((btnTextSize> 18?18:btnTextSize));
                    ctaView.setLayoutParams(btnParam);
                    descView.setTextSize(btnTextSize);
                    TextView subTitle = rootView.findViewById(R.id.g41);
                    if( subTitle != null){
                        subTitle.setTextSize(btnTextSize+5);
                    }
                    break;
                case 1:
                    // Template 1 fills the parent with no margins. The screen size is stored as
                    // the box so the tracking values show the full area, and the media keeps a
                    // 16:9 ratio.
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.topMargin = 0;
                    layoutParams.leftMargin = 0;
                    viewWidth = screenWidth;
                    viewHeight = screenHeight;
                    marginLeft = 0;
                    marginTop = 0;
                    mediaContainer.setRatio(16.0f / 9.0f);
                    break;
                case 2:
                    // 保持配置的尺寸
                    break;
                case 3:
                    // Height is 3/4 of the configured width, so 720 wide gives 540.
                    layoutParams.height = viewHeight = (layoutParams.width*3/4);
                    // 主标题
                    if(  titleView != null) {
                        // Pixel sizes scale from a 720 px design: a 40 px title at width 720 and
                        // 60 px at 1080.
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * viewWidth / 720);
                    }
                    // 副标题
                    if( descView != null) {
                        descView.setTextSize(TypedValue.COMPLEX_UNIT_PX,33*viewWidth / 720);
                    }
                    if( ctaView != null) {
                        ViewGroup.LayoutParams layoutParams1 = ctaView.getLayoutParams();
                        layoutParams1.width = viewWidth / 2;
                        // The button is half the width and 110/598 of it tall, so width 720 gives
                        // 360×132; its text is 4/10 of that height after dpToPx.
                        layoutParams1.height = viewWidth * 110 / 598;
                        ctaView.setTextSize(DensityUtil.dpToPx(getContext(),(viewWidth * 110f/ 598f)) *4/10);
                        ctaView.setLayoutParams(layoutParams1);
                    }

                    ImageView bigImgGifView = rootView.findViewById(R.id.u0e);
                    // The animated border goes into the layout's view with id u0e, looked up here
                    // because no field holds it.
                    Glide.with(getContext()).load(R.drawable.native_msg_gif_border).into(bigImgGifView);
                    break;
                // Template 0, and every unknown type after selectLayout rewrites it to 0, use
                // these sizes.
                default:
                    // 主标题
                    if(  titleView != null) {
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * viewWidth / 720);
                    }
                    // 副标题
                    if( descView != null) {
                        descView.setTextSize(TypedValue.COMPLEX_UNIT_PX,33*viewWidth / 720);
                    }
                    // 图标
                    if( iconView != null) {
                        ViewGroup.LayoutParams layoutParams1 = iconView.getLayoutParams();
                        // The icon is square at 54/720 of the width: 54 px at width 720 and 81 px
                        // at 1080.
                        layoutParams1.height = layoutParams1.width = viewWidth * 18 * 3/ 720;
                        iconView.setLayoutParams(layoutParams1);
                    }
                    if( ctaView != null) {
                        ViewGroup.LayoutParams layoutParams1 = ctaView.getLayoutParams();
                        layoutParams1.width = viewWidth / 2;
                        layoutParams1.height = viewWidth * 110 / 598;
                        ctaView.setTextSize(DensityUtil.dpToPx(getContext(),(viewWidth * 110f/ 598f)) *4/10);
                        ctaView.setLayoutParams(layoutParams1);
                    }

                    ImageView gifQuanView = rootView.findViewById(R.id.u0e);
                    Glide.with(getContext()).load(R.drawable.native_msg_gif_border).into(gifQuanView);
                    break;
            }


            // Layout params are applied and the four values recorded only after every template
            // adjustment, so the tracker sees the clamped and adjusted box.
            setLayoutParams(layoutParams);
            tracker.putTrackingValue(StringDecoder.decode(new byte[]{},179),""+viewWidth);
            tracker.putTrackingValue(NativeStringDecoder.decodeString(new byte[]{},62),""+viewHeight);
            tracker.putTrackingValue(NativeStringDecoder.decodeString(new byte[]{},218),""+marginLeft);
            tracker.putTrackingValue(StringDecoder.decode(new byte[]{},211),""+marginTop);
            return true;
        } catch (Exception e) {
            tracker.trackError(NativeStringDecoder.decodeString(new byte[]{},176), NativeStringDecoder.decodeString(new byte[]{},226), "", "");
            LogUtil.logWarningWithThrowable(NativeStringDecoder.decodeString(new byte[]{},34), NativeStringDecoder.decodeString(new byte[]{},242) + tracker.getAdId() + NativeStringDecoder.decodeString(new byte[]{},141), e);
        }
        return false;
    }


    @Override
    public void bindAd(ViewEventHandler eventHandler, String viewName) {
        super.bindAd(eventHandler, viewName);
        // The delay goes straight to postDelayed, so it is taken as milliseconds; the close
        // button, made invisible in initLayout, cannot be tapped until it passes.
        int delay = getDelay(tracker);
        if( delay > 0){
            // new Handler() binds to the calling thread's Looper, so bindAd must run on a thread
            // that has one, such as the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getCloseView(NativeAdTemplateView.this).setVisibility(View.VISIBLE);
                }
            } , delay);
        }else{
            closeView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public String getAdType() {
        return NativeStringDecoder.decodeString(new byte[]{},137);
    }
    @Override
    public void closeAd(){
        LogUtil.logNotice(StringDecoder.decode(new byte[]{},80), StringDecoder.decode(new byte[]{},184) + tracker.getAdId());
        super.closeAd();

        // Only the bitmap this view owns is recycled. The null assignment sits inside the check,
        // so an already recycled bitmap keeps its reference.
        if( imageBitmap != null){
            if( ! imageBitmap.isRecycled()) {
                imageBitmap.recycle();
                imageBitmap = null;
            }
        }
    }

    @Override
    public void initLayout() {
        // selectLayout must come first, because the inflate below needs its layoutRes.
        selectLayout();
        WindowManager wm = (WindowManager) PlatformValues.service(getContext(), NativeStringDecoder.decodeString(new byte[]{},136), WindowManager.class);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // isReady clamps against the screen metrics stored here, so isReady only gives useful
        // results after this method has run.
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        // Inflated without a parent and attached at the end with MATCH_PARENT and centre gravity.
        // Any looked-up view except close and media may be absent from a template and is
        // null-checked below.
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(layoutRes, null);
        closeView = rootView.findViewById(R.id.kfw);
        mediaContainer = rootView.findViewById(R.id.d65);
        descView = rootView.findViewById(R.id.d0r);
        ctaView = rootView.findViewById(R.id.v07);
        iconView = rootView.findViewById(R.id.a_7);
        titleView = rootView.findViewById(R.id.g41);
        logoLayout = rootView.findViewById(R.id.ejk);
        View adBg = rootView.findViewById(R.id.x4d);
        // The binder maps the media container as the icon image and the logo row as the ad source.
        // The icon view's id is registered as call to action, and the title, text and button ids
        // are added later when those views exist.
        ViewBinder.Builder builder = viewBinderBuilder = new ViewBinder.ViewBinderBuilder(rootView).setIconImageId(R.id.d65)
               .setAdSourceId(R.id.ejk);
        adSource = builder;
        if(iconView != null) {
            builder.setCallToActionId(iconView.getId());
        }
        mediaContainer.setScreenOrientation(Configuration.ORIENTATION_PORTRAIT);
        // Background and media container go into childViews; the button joins them below if
        // present.
        childViews.add(adBg);
        childViews.add(mediaContainer);
        // 加载图标
        if(iconView != null) {
            if (!TextUtils.isEmpty(adConfig.getIconUrl())) {
                // The download is asynchronous. If the view has no tracker when the image arrives,
                // the bitmap is dropped with a log line; otherwise it is stored as adBitmap and
                // shown in the icon. A failure leaves the icon empty.
                loadImage(adConfig.getIconUrl(), new BitmapLoader2.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        if( getAdDataForCallback( NativeAdTemplateView.this) == null ){
                            LogUtil.logNotice(StringDecoder.decode(new byte[]{},164),NativeStringDecoder.decodeString(new byte[]{},202));
                            return;
                        }else {
                            setLoadedBitmap( NativeAdTemplateView.this, bitmap);
                            getIconView( NativeAdTemplateView.this).setImageBitmap(getAdBitmap(NativeAdTemplateView.this));
                        }
                    }
                    @Override
                    public void onLoadFail(String url, String reason) {
                    }
                });
            }
        }
        // Title and button text fall back to fixed strings when the ad gives none; the description
        // falls back to the title below.
        String title = !TextUtils.isEmpty(adConfig.getTitle()) ? adConfig.getTitle() : NativeStringDecoder.decodeString(new byte[]{},78);
        String desc = !TextUtils.isEmpty(adConfig.getDesc()) ? adConfig.getDesc() : "";
        String buttonLabel = !TextUtils.isEmpty(adConfig.getButtonText()) ? adConfig.getButtonText() : NativeStringDecoder.decodeString(new byte[]{},166);
        if(titleView != null) {
            titleView.setText(title);
            viewBinderBuilder.setTitleId(titleView.getId());
        }

        if( !TextUtils.isEmpty(desc) || !TextUtils.isEmpty(title)){
            if(TextUtils.isEmpty(desc)){
                desc = title;
            }
            if( descView != null) {
                descView.setVisibility(View.VISIBLE);
                descView.setText(desc);
                viewBinderBuilder.setTextId(descView.getId());
            }
        }

        if( ctaView != null) {
            childViews.add(ctaView);
            ctaView.setText(buttonLabel);
            viewBinderBuilder.setMainImageId(R.id.v07);
        }

        // Stays hidden until bindAd shows it, either at once or after the tracker's delay.
        closeView.setVisibility(View.INVISIBLE);

        bindClickListeners();

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(rootView, layoutParams);
    }

    private void selectLayout(){
        // Template numbers 0 to 6 map to layouts; any other number is rewritten to 0, so isReady
        // takes its default branch with the matching layout.
        templateType= tracker.getTemplateType();
        switch( templateType){
            case 4:
                layoutRes = R.layout.t4v;
                break;
            case 6:
                layoutRes = R.layout.wxj;
                break;
            case 1:
                layoutRes = R.layout.ifu;
                break;
            case 2:
                layoutRes = R.layout.h3p;
                break;
            case 0:
                layoutRes = R.layout.eiq;
                break;
            case 5:
                layoutRes = R.layout.ej0;
                break;
            case 3:
                layoutRes = R.layout.r8i;
                break;
            default:
                templateType = 0;
                layoutRes = R.layout.eiq;
                break;
        }
    }

    private void bindClickListeners() {
        // An empty listener still makes the whole view clickable, so taps on its blank parts are
        // consumed here and do not reach views underneath.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        if( ctaView != null) {
            // Only the action button gets the base class's download listener.
            setDownloadListener(ctaView);
        }
    }
    private void fillMedia(AdRatioView adRatioView,Bitmap bitmap) {
        // Fills the media container in one of three ways: with the given bitmap, cropped to fill;
        // with an empty image view that is filled once the URL loads; or with a plain background
        // colour when there is no URL.
        AdRatioView adLayout = adRatioView;
        if ( bitmap != null) {
            int imageWidth = bitmap.getWidth();
            int imageHeight = bitmap.getHeight();
            ImageView imageView = createImageView(getContext(), bitmap);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            adLayout.addView(imageView, layoutParams);

            // The tag image is added after the picture so it draws on top, stretched over the
            // whole container.
            ImageView adTagView = new ImageView(getContext());
            adTagView.setScaleType(ImageView.ScaleType.FIT_XY);
            adTagView.setImageResource(R.drawable.t_c);
            adLayout.addView(adTagView, new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                final ImageView imageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER;
                adLayout.addView(imageView, layoutParams);

                ImageView adTagView = new ImageView(getContext());
                adTagView.setScaleType(ImageView.ScaleType.FIT_XY);
                adTagView.setImageResource(R.drawable.t_c);
                adLayout.addView(adTagView, new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                // Both callbacks check the tracker first and only log when it is gone; a failed or
                // empty load leaves a background colour where the picture would be.
                loadImage(imageUrl, new BitmapLoader2.LoadCallback() {
                    @Override
                    public void onLoadFail(String url, String reason) {
                        if( getAdDataForTitle( NativeAdTemplateView.this ) == null ){
                            LogUtil.logNotice(StringDecoder.decode(new byte[]{},20),StringDecoder.decode(new byte[]{},174));
                        }else {
                            LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{},184), StringDecoder.decode(new byte[]{},68) + reason);
                            adLayout.setBackgroundColor(PlatformValues.color(StringDecoder.decode(new byte[]{},195)));
                        }
                    }

                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        if( getAdDataForMedia( NativeAdTemplateView.this ) == null ){
                            LogUtil.logNotice(NativeStringDecoder.decodeString(new byte[]{},151),StringDecoder.decode(new byte[]{},48));
                            return;
                        }

                        if (bitmap != null) {
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{},114), StringDecoder.decode(new byte[]{},232));
                            // The loaded bitmap becomes the owned one, so closeAd recycles it.
                            setMainBitmap( NativeAdTemplateView.this, bitmap);
                            imageView.setImageBitmap(getMainBitmap(NativeAdTemplateView.this));
                        } else {
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{},106), StringDecoder.decode(new byte[]{},218));
                            adLayout.setBackgroundColor(PlatformValues.color(NativeStringDecoder.decodeString(new byte[]{},168)));
                        }
                    }
                });

            } else {
                adLayout.setBackgroundColor(PlatformValues.color(NativeStringDecoder.decodeString(new byte[]{},238)));
            }
        }
        LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{},88), NativeStringDecoder.decodeString(new byte[]{},107));
    }

    @Override
    public void setMediaViewParams(View child) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // The big bitmap, if the ad has one, is laid down first; with none, fillMedia falls back
        // to the image URL. The media view is added after it so it sits on top, centred at full
        // width and its own height.
        fillMedia(mediaContainer,adConfig.getBigBitmap());
        mediaContainer.addView(child, params);
        setGGLogo(logoLayout);
    }

    @Override
    public void setImageViewParams(Bitmap imageBitmap) {
        ImageView contentImageView = new ImageView(getContext());
        contentImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        contentImageView.setImageBitmap(imageBitmap);
        contentImageView.setId(R.id.qwf);
        int bmpw = imageBitmap.getWidth();
        int bmph = imageBitmap.getHeight();
        FrameLayout.LayoutParams contentImageParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        contentImageParam.gravity = Gravity.CENTER;
        // Images under 150 px on either side keep their natural size instead of being stretched,
        // so 120×400 is shown at 120×400, centred.
        if (bmpw < 150f || bmph < 150f) {
            contentImageParam.width = bmpw;
            contentImageParam.height = bmph;
        }

        LogUtil.logInfo(StringDecoder.decode(new byte[]{},85), StringDecoder.decode(new byte[]{},9) + templateType + StringDecoder.decode(new byte[]{},162) + mediaContainer.getRatio());

        // A mutable RGB_565 copy fills the background, cropped, and is the bitmap closeAd
        // recycles; the bitmap passed in is drawn uncropped on top of it.
        this.imageBitmap = imageBitmap.copy(Bitmap.Config.RGB_565,true);
        fillMedia( mediaContainer, this.imageBitmap);

        mediaContainer.addView(contentImageView, contentImageParam);
        setGGLogo(logoLayout);
    }

}
