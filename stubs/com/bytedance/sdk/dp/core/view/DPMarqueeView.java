// Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp), which no registry serves: only the members
// the app calls (the short names are those the app uses). No network.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/** A one-line text that scrolls (the music name). oo0OO000 starts the scrolling, o00o0O0 stops it. */
public class DPMarqueeView extends TextView {
    public DPMarqueeView(Context context) {
        super(context);
        setSingleLine(true);
    }

    public DPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    public void oo0OO000() {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    public void o00o0O0() {
        setSelected(false);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
