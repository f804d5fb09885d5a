// Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp), which no registry serves: only the members
// the app calls (the short names are those the app uses). No network.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The video's cover image, scaled to the video's shape. */
public class DPDrawCoverView extends ImageView {
    private int videoWidth;
    private int videoHeight;

    public DPDrawCoverView(Context context) {
        super(context);
    }

    public DPDrawCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the video's size: a landscape video fits the width, a portrait one fills the view. */
    public void o00o0O0(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        setScaleType(width > height ? ScaleType.FIT_CENTER : ScaleType.CENTER_CROP);
    }
}
