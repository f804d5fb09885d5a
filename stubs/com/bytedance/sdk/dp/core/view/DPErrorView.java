// Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp), which no registry serves: only the members
// the app calls (the short names are those the app uses). No network.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The "failed, tap to retry" page over a video: o00o0O0(true) shows it, o00o0O0(false) hides it. */
public class DPErrorView extends FrameLayout {
    private View.OnClickListener retryListener;

    public DPErrorView(Context context) {
        this(context, null);
    }

    public DPErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView retry = new TextView(context);
        retry.setText("retry");
        retry.setGravity(Gravity.CENTER);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    retryListener.onClick(v);
                }
            }
        });
        addView(retry, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    public void setRetryListener(View.OnClickListener listener) {
        retryListener = listener;
    }

    public void o00o0O0(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }
}
