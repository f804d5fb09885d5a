/*
 * Shows a banner-shaped native ad whose height depends on the tracker's layout type and whose
 * width is always six times that height. initLayout inflates the layout, finds the media, close
 * and gif background views, starts the animated background through Glide and wires the close icon.
 * isReady sizes this view and the background and, when the ad is wider than a layout fetched from
 * AdManager, widens that layout and stores its old width in maxWidth. closeAd fetches a layout by
 * its own key and writes the stored width back before the base class closes the ad.
 */
package ads.banner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.android.rich.mean.battery.R;
import com.y.nativecodec.NativeStringDecoder;
import com.components.AdRatioView;

import app.ui.toast.DensityUtil;
import ad.feed.view.AdManager;
import ads.mediation.nativead.NativeAdData;
import ad.view.banner.BaseAdView2;
import ads.mediation.nativead.ViewBinderBuilder;
import com.bumptech.glide.Glide;
import app.common.text.codec.strings.StringDecoder;

public class NativeMsgAdView extends BaseAdView2 {
    private static final String logTag = StringDecoder.decode(new byte[]{}, 115);

    private View adView;
    private AdRatioView mediaView;
    private ImageView gifBackground;
    private ImageView closeIcon;
    /**
     * Width the outer layout had before isReady widened it; 0 means nothing was recorded and
     * closeAd restores nothing.
     */
    private int maxWidth;

    public NativeMsgAdView(@NonNull Context context, NativeAdData tracker) {
        super(context, tracker);
    }

    @Override
    public void closeAd() {
        // Restores only when the layout exists and a positive width was stored, then hands over to
        // the base close.
        ViewGroup adLayout = AdManager.sharedInstance().getAdLayout(NativeStringDecoder.decode(new byte[]{}, 82));
        //恢复展示前记录的宽度
        if (null != adLayout && maxWidth > 0){
            ViewGroup.LayoutParams layoutParams = adLayout.getLayoutParams();
            layoutParams.width = maxWidth;
            adLayout.setLayoutParams(layoutParams);
        }
        super.closeAd();
    }

    @Override
    public boolean isReady() {
        // Layout type 7 gives 80 dp, 8 gives 100 dp and any other value 50 dp; the close icon
        // becomes 80 / 4 or 100 / 5, so 20 dp tall in both cases, and keeps its own height
        // otherwise.
        int layoutType = tracker.getLayoutType();

        int adHeight = DensityUtil.dpToPx(getContext(), 50);
        ViewGroup.LayoutParams layoutParams = closeIcon.getLayoutParams();
        if (layoutType == 7){
            adHeight = DensityUtil.dpToPx(getContext(), 80);
            layoutParams.height = adHeight / 4;
            closeIcon.setLayoutParams(layoutParams);
        }else if(layoutType == 8){
            adHeight = DensityUtil.dpToPx(getContext(), 100);
            layoutParams.height = adHeight / 5;
            closeIcon.setLayoutParams(layoutParams);
        }

        // E.g. 50 dp gives 300 dp, 80 dp gives 480 dp and 100 dp gives 600 dp.
        int adWidth = adHeight * 6;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(adWidth, adHeight);
        params.gravity = Gravity.CENTER_HORIZONTAL;

        setLayoutParams(params);

        //gif视图
        ViewGroup.LayoutParams gifBgLayoutParams = gifBackground.getLayoutParams();
        // Matches the animated background to the ad's exact size.
        gifBgLayoutParams.width = adWidth;
        gifBgLayoutParams.height = adHeight;
        gifBackground.setLayoutParams(gifBgLayoutParams);

        //广告比外层布局宽时加宽外层布局，并记录原宽度供关闭时恢复
        ViewGroup adSrcLayout = AdManager.sharedInstance().getAdLayout(NativeStringDecoder.decode(new byte[]{}, 46));
        if (null != adSrcLayout){
            ViewGroup.LayoutParams adSrcLayoutLayoutParams = adSrcLayout.getLayoutParams();
            int oldWidth = adSrcLayoutLayoutParams.width;
            // Only widens, never narrows; a special negative width such as MATCH_PARENT is smaller
            // than any positive adWidth and is replaced too, but closeAd only restores positive
            // stored widths.
            if (adWidth > oldWidth){
                maxWidth = oldWidth;
                adSrcLayoutLayoutParams.width = adWidth;
                adSrcLayout.setLayoutParams(adSrcLayoutLayoutParams);
            }
        }
        // Always reports ready; no branch here fails.
        return true;
    }

    @Override
    public String getAdType() {
        // A fixed decoded key, independent of the tracker.
        return NativeStringDecoder.decode(new byte[]{}, 48);
    }

    @Override
    public void initLayout() {
        // Inflated without a parent and added with this view's default params.
        adView = LayoutInflater.from(getContext()).inflate(R.layout.lzv, null);
        addView(adView);

        mediaView = adView.findViewById(R.id.d65);
        closeIcon = adView.findViewById(R.id.kfw);
        LinearLayout bannerContainer = adView.findViewById(R.id.ejk);
        gifBackground = adView.findViewById(R.id.yyg);

        // The media view doubles as the icon image, and the banner container is bound as the ad
        // source view.
        adSource = new ViewBinderBuilder(adView).setIconImageId(R.id.d65).setAdSourceId(R.id.ejk);

        // Fixed aspect ratio of 1.6 for the media area.
        mediaView.setRatio(1.6f);
        mediaView.setScreenOrientation(0);
        Glide.with(getContext()).load(R.drawable.native_msg_gif_bg).into(gifBackground);

        setGGLogo(bannerContainer);

        childViews.add(adView);
        childViews.add(mediaView);
        closeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        // The image fills the media view's height and takes only the width it needs.
        mediaView.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setMediaViewParams(View videoView) {
        // The video fills the media view in both directions.
        mediaView.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }
}
