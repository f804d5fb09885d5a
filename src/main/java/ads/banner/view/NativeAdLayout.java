/*
 * Lays out a native ad whose media background, title area and media container are positioned from
 * rectangles in a JSON pattern read from the tracker. initLayout builds the three views inside a
 * root FrameLayout, assigns their ids and registers them with a ViewBinder builder; isReady
 * dereferences those views, so it must run after initLayout. isReady computes the bounding box of
 * all the rectangles, places this view at that box and offsets each child from the box's top-left
 * corner. The bitmap and media-view setters then fill the media container.
 */
package ads.banner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.rich.mean.battery.R;
import com.y.nativecodec.NativeStringDecoder;

import app.http.client.logging.LogUtil;
import ads.mediation.nativead.NativeAdData;
import ads.mediation.nativead.ViewBinder;
import ad.view.banner.BaseAdView2;
import app.common.text.codec.strings.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdLayout extends BaseAdView2 {
    private static final String logTag = StringDecoder.decodeString(new byte[]{}, 158);
    private FrameLayout rootLayout;
    private FrameLayout mediaContainer;//媒体界面容器（图片、视频）
    private LinearLayout logoLayout;
    private View mediaBackground;
    private TextView titleView;

    public NativeAdLayout(@NonNull Context context, NativeAdData ad) {
        super(context, ad);
        LogUtil.logNotice(StringDecoder.decodeString(new byte[]{}, 205), NativeStringDecoder.decodeString(new byte[]{}, 56) + ad);
    }

    @Override
    public boolean isReady() {
        try {
            // If the pattern does not parse, the JSONException is caught below and every view
            // keeps its initLayout params, but the logo and childViews steps after the block still
            // run.
            String patternStr = tracker.getValue(NativeStringDecoder.decodeString(new byte[]{}, 92));
            JSONObject patternJson = new JSONObject(patternStr);
            LogUtil.logNotice(NativeStringDecoder.decodeString(new byte[]{}, 248), StringDecoder.decodeString(new byte[]{}, 94) + patternStr);
            JSONObject package_info = patternJson.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 239));
            JSONArray pic_info = patternJson.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 48));
            // Sizing is applied only when pic_info has at least one entry and package_info is
            // present; otherwise control falls through to the logo step.
            if (pic_info != null && pic_info.length() > 0 && package_info != null) {
                JSONObject info1 = pic_info.optJSONObject(0);
                JSONObject info2 = null;
                // When a second pic_info entry exists, it supplies the title view's color and
                // rectangle; without it the title reuses the first entry's rectangle.
                if (pic_info.length() > 1) {
                    info2 = pic_info.optJSONObject(1);
                    if (info2 != null) {
                        String bgColor = info2.optString(NativeStringDecoder.decodeString(new byte[]{}, 167));
                        // A color is applied only when it is non-empty and contains the marker
                        // string, and Color.parseColor still has to recognize it.
                        if (!TextUtils.isEmpty(bgColor) && bgColor.contains(StringDecoder.decodeString(new byte[]{}, 111)))
                            titleView.setBackgroundColor(Color.parseColor(bgColor));
                    }
                }

                //媒体背景
                String bgColor = info1.optString(NativeStringDecoder.decodeString(new byte[]{}, 150));
                if (!TextUtils.isEmpty(bgColor) && bgColor.contains(NativeStringDecoder.decodeString(new byte[]{}, 245)))
                    mediaBackground.setBackgroundColor(Color.parseColor(bgColor));

                // optInt returns 0 for an absent key, so a missing coordinate puts the rectangle
                // at the origin or gives it zero size.
                int x1 = info1.optInt(NativeStringDecoder.decodeString(new byte[]{}, 194));
                int y1 = info1.optInt(NativeStringDecoder.decodeString(new byte[]{}, 39));
                int width1 = info1.optInt(StringDecoder.decodeString(new byte[]{}, 35));
                int height1 = info1.optInt(NativeStringDecoder.decodeString(new byte[]{}, 11));
                int x2 = x1 + width1;
                int y2 = y1 + height1;

                int width, height, x, y, right2, bottom2;
                if (info2 != null) {
                    x = info2.optInt(StringDecoder.decodeString(new byte[]{}, 252));
                    y = info2.optInt(NativeStringDecoder.decodeString(new byte[]{}, 52));
                    width = info2.optInt(NativeStringDecoder.decodeString(new byte[]{}, 145));
                    height = info2.optInt(StringDecoder.decodeString(new byte[]{}, 36));

                    right2 = width + x;
                    bottom2 = height + y;
                } else {
                    width = width1;
                    height = height1;

                    x = x1;
                    y = y1;

                    right2 = x2;
                    bottom2 = y2;
                }

                int x3 = package_info.optInt(NativeStringDecoder.decodeString(new byte[]{}, 233));
                int y3 = package_info.optInt(NativeStringDecoder.decodeString(new byte[]{}, 128));
                int width3 = package_info.optInt(NativeStringDecoder.decodeString(new byte[]{}, 200));
                int height3 = package_info.optInt(StringDecoder.decodeString(new byte[]{}, 211));
                int x4 = x3 + width3;
                int y4 = y3 + height3;

                // 所有区域的左上角
                int minX = Math.min(Math.min(x1, x), x3);
                int minY = Math.min(Math.min(y1, y), y3);

                // Despite their names, maxX and maxY hold the bounding box's width and height,
                // because the min corner is subtracted from the farthest right and bottom edges.
                int maxX = Math.max(Math.max(x2, right2), x4) - minX;
                int maxY = Math.max(Math.max(y2, bottom2), y4) - minY;

                // Example: first rectangle at (10,20) sized 100x50, no second entry, package
                // rectangle at (0,80) sized 60x30. The min corner is (0,20), so this view sits at
                // left 0, top 20, with size 110x90. The background and title sit at offset (10,0)
                // sized 100x50, and the media container sits at (0,60) sized 60x30.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(maxX, maxY);
                params.topMargin = minY;
                params.leftMargin = minX;
                setLayoutParams(params);

                params = new FrameLayout.LayoutParams(width1, height1);
                params.topMargin = y1 - minY;
                params.leftMargin = x1 - minX;
                mediaBackground.setLayoutParams(params);

                params = new FrameLayout.LayoutParams(width, height);
                params.topMargin = y - minY;
                params.leftMargin = x - minX;
                titleView.setLayoutParams(params);

                params = new FrameLayout.LayoutParams(width3, height3);
                params.topMargin = y3 - minY;
                params.leftMargin = x3 - minX;
                // The media container takes the package_info rectangle, not one from pic_info.
                mediaContainer.setLayoutParams(params);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // The logo row sits at the bottom-right of the media container, so it moves with that
        // container's rectangle.
        mediaContainer.addView(logoLayout, layoutParams);
        setGGLogo(logoLayout);
        // These three views go into childViews whether or not the JSON sizing was applied.
        childViews.add(mediaBackground);
        childViews.add(mediaContainer);
        childViews.add(titleView);

        return true;
    }

    @Override
    public String getAdType() {
        return NativeStringDecoder.decodeString(new byte[]{}, 138);
    }

    @Override
    public void initLayout() {
        mediaContainer = new FrameLayout(getContext());
        mediaBackground = new View(getContext());
        titleView = new TextView(getContext());

        rootLayout = new FrameLayout(getContext());
        logoLayout = new LinearLayout(getContext());
        logoLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The add order sets the drawing order, so the background and title draw over the media
        // container; both start transparent, and the media shows through until isReady applies a
        // color.
        rootLayout.addView(mediaContainer);
        rootLayout.addView(mediaBackground);
        rootLayout.addView(titleView);

        addView(rootLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mediaContainer.setId(R.id.d65); //媒体界面容器（图片、视频）
        mediaBackground.setId(R.id.x4d);
        titleView.setId(R.id.v07);
        mediaBackground.setBackgroundColor(Color.TRANSPARENT);
        titleView.setBackgroundColor(Color.TRANSPARENT);
        logoLayout.setId(R.id.ejk);

        // The main image id points at the title view and the icon image id at the media container,
        // matching the ids set above.
        adSource = new ViewBinder.ViewBinderBuilder(rootLayout)
                .setMainImageId(R.id.v07)
                .setIconImageId(R.id.d65)
                .setAdSourceId(R.id.ejk);
    }

    @Override
    public void setImageViewParams(Bitmap mbitmap) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The image gets its own id and fills the media container, centered; earlier children are
        // not removed.
        image.setId(R.id.qwf);
        image.setImageBitmap(mbitmap);

        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageParams.gravity = Gravity.CENTER;
        mediaContainer.addView(image, imageParams);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams mediaParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mediaParams.gravity = Gravity.CENTER;
        mediaContainer.addView(mediaView, mediaParams);
    }
}
