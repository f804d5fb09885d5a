// Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp), which no registry serves: only the members
// the app calls (the short names are those the app uses). No network.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A round image (the author's avatar); the stand-in draws it as a plain image. */
public class DPCircleImage extends ImageView {
    public DPCircleImage(Context context) {
        super(context);
    }

    public DPCircleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
