/*
 * Builds a fixed-size native ad card that stacks a media view, a source logo, a border image and a
 * close button in one FrameLayout. initLayout creates the containers and gives them ids, and it
 * registers them with a ViewBinder builder; the image and media setters then fill the media view.
 * isReady dereferences those views, so initLayout must run first; it reads a position and size
 * from the tracker, lays out every child and places the card.
 */
package ads.banner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.android.rich.mean.battery.R;
import com.components.AdRatioView;
import com.y.nativecodec.NativeStringDecoder;

import app.ui.toast.DensityUtil;
import ads.mediation.nativead.NativeAdData;
import ads.mediation.nativead.ViewBinder;
import ad.view.banner.BaseAdView2;
import app.common.text.codec.strings.StringDecoder;

import pl.droidsonroids.gif.GifImageView;

public class GifNativeAdLayout extends BaseAdView2 {

    private static final String sourceName = StringDecoder.decodeString(new byte[]{}, 211);
    private FrameLayout rootLayout;
    private AdRatioView gifMediaView;
    private LinearLayout logoLayout;

    public GifNativeAdLayout(@NonNull Context context, @NonNull NativeAdData ad) {
        super(context, ad);
    }

    @Override
    public boolean isReady() {
        // Each tracker value goes through Integer.parseInt, so a missing or non-numeric value
        // throws NumberFormatException before any view is laid out.
        int x = Integer.parseInt(tracker.getValue(StringDecoder.decodeString(new byte[]{}, 205)));
        int y = Integer.parseInt(tracker.getValue(StringDecoder.decodeString(new byte[]{}, 13)));
        int width = Integer.parseInt(tracker.getValue(StringDecoder.decodeString(new byte[]{}, 1)));
        int height = Integer.parseInt(tracker.getValue(NativeStringDecoder.decodeString(new byte[]{}, 98)));
        int margin = DensityUtil.dpToPx(getContext(), 2.0F);
        int closeSize = DensityUtil.dpToPx(getContext(), 15.0F);
        // The media view's height is the card width times 6/5 in integer division: a width of 300
        // gives 360, and a width of 301 gives 361.
        FrameLayout.LayoutParams gifParams = new FrameLayout.LayoutParams(width, width * 6 / 5);
        gifParams.gravity = Gravity.CENTER;
        gifParams.setMargins(margin, margin, margin, margin);
        rootLayout.addView(gifMediaView, gifParams);

        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        logoParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        rootLayout.addView(logoLayout, logoParams);
        setGGLogo(logoLayout);

        // A FrameLayout draws its children in the order they were added, so this full-size border
        // view covers the media view and logo added before it, and the close icon added after it
        // stays on top where it can be tapped.
        GifImageView gifView = new GifImageView(getContext());
        gifView.setScaleType(ImageView.ScaleType.FIT_XY);
        gifView.setBackgroundResource(R.drawable.native_msg_gif_border);
        rootLayout.addView(gifView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ImageView closeIcon = new ImageView(getContext());
        closeIcon.setImageResource(R.drawable.native_close);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(closeSize, closeSize);
        closeParams.gravity = Gravity.TOP | Gravity.RIGHT;
        closeParams.setMargins(margin, margin, margin, margin);
        rootLayout.addView(closeIcon, closeParams);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAd();
            }
        });

        // The card is positioned through margins, so x and y are offsets from the top-left corner
        // of its FrameLayout parent.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.topMargin = y;
        params.leftMargin = x;
        setLayoutParams(params);

        setBackgroundColor(Color.WHITE);
        return true;
    }

    @Override
    public String getAdType() {
        return StringDecoder.decodeString(new byte[]{}, 48);
    }

    @Override
    public void initLayout() {
        rootLayout = new FrameLayout(getContext());
        gifMediaView = new AdRatioView(getContext());
        logoLayout = new LinearLayout(getContext());
        logoLayout.setOrientation(LinearLayout.HORIZONTAL);

        rootLayout.setId(R.id.x4d);
        gifMediaView.setId(R.id.d65);
        logoLayout.setId(R.id.ejk);

        addView(rootLayout);
        // The root is the only view this class adds to childViews.
        childViews.add(rootLayout);

        // The icon image id points at the media view and the ad source id at the logo row, so the
        // ids set above must stay in step with these.
        adSource = new ViewBinder.ViewBinderBuilder(rootLayout)
                .setIconImageId(R.id.d65)
                .setAdSourceId(R.id.ejk);
    }

    @Override
    public void setImageViewParams(Bitmap mbitmap) {
        // Each call adds a new child and removes none, so repeated calls stack images inside the
        // media view.
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(mbitmap);

        gifMediaView.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        gifMediaView.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

}
