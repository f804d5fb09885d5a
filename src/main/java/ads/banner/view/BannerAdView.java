/*
 * Builds a banner-shaped self-rendered ad in code instead of from a layout file. initLayout
 * creates a white root frame that holds a full-size media frame, a bottom-right row filled by
 * setGGLogo and a 15 dp close icon at the top right that calls closeAd. The ad's bitmap or media
 * view later goes into the media frame, and isReady fixes the view's size to the screen width at a
 * 6.4:1 ratio.
 */
package ads.banner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.android.rich.mean.battery.R;

import ad.view.banner.BaseAdView2;
import ads.mediation.nativead.NativeAdData;
import ads.mediation.nativead.ViewBinder;
import app.ui.toast.DensityUtil;

/** A self-rendered banner: the ad's image across the width (6.4:1), its source label and a close icon. */
public class BannerAdView extends BaseAdView2 {
    private FrameLayout rootLayout;
    private FrameLayout mediaLayout;

    public BannerAdView(@NonNull Context context, NativeAdData adConfig) {
        super(context, adConfig);
    }

    @Override
    public void initLayout() {
        rootLayout = new FrameLayout(getContext());
        rootLayout.setId(R.id.x4d);
        rootLayout.setBackgroundColor(Color.WHITE);
        mediaLayout = new FrameLayout(getContext());
        mediaLayout.setId(R.id.d65);
        rootLayout.addView(mediaLayout, new FrameLayout.LayoutParams(-1, -1));

        LinearLayout logoLayout = new LinearLayout(getContext());
        logoLayout.setId(R.id.ejk);
        logoLayout.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(-2, -2);
        logoParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        rootLayout.addView(logoLayout, logoParams);
        setGGLogo(logoLayout);

        ImageView closeIcon = new ImageView(getContext());
        closeIcon.setImageResource(R.drawable.native_close);
        int closeSize = DensityUtil.dpToPx(getContext(), 15);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(closeSize, closeSize);
        closeParams.gravity = Gravity.TOP | Gravity.RIGHT;
        rootLayout.addView(closeIcon, closeParams);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAd();
            }
        });

        addView(rootLayout, new FrameLayout.LayoutParams(-1, -1));
        // Root and media frames go into the base class's childViews list; the close icon does not.
        childViews.add(rootLayout);
        childViews.add(mediaLayout);
        // The binder gets the media frame's id as the icon image and the logo row's id as the ad
        // source.
        adSource = new ViewBinder.ViewBinderBuilder(rootLayout)
                .setIconImageId(R.id.d65)
                .setAdSourceId(R.id.ejk);
    }

    @Override
    public String getAdType() {
        // Empty string while no tracker is attached.
        return tracker == null ? "" : tracker.layoutName();
    }

    @Override
    public boolean isReady() {
        int width = getResources().getDisplayMetrics().widthPixels;
        // Height is width divided by 6.4, truncated, so a 1080 px wide screen gives 168 px. Always
        // returns true, because the size needs nothing from the ad.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, (int) (width / 6.4f));
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        setLayoutParams(params);
        return true;
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        mediaLayout.addView(createImageView(getContext(), bitmap), new FrameLayout.LayoutParams(-1, -1));
    }

    @Override
    public void setMediaViewParams(View view) {
        mediaLayout.addView(view, new FrameLayout.LayoutParams(-1, -1));
    }
}
