// Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp), which no registry serves: only the members
// the app calls (the short names are those the app uses). No network.
package com.bytedance.sdk.dp.core.view.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/** The like (heart) button: a click toggles oO00ooO (liked) and tells the listener. */
public class DPLikeButton extends ImageView {
    /** Liked or not. */
    public boolean oO00ooO;
    private OnLikeListener listener;

    public interface OnLikeListener {
        void liked(DPLikeButton button);

        void unLiked(DPLikeButton button);
    }

    public DPLikeButton(Context context) {
        this(context, null);
    }

    public DPLikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLiked(!oO00ooO);
                if (listener != null) {
                    if (oO00ooO) {
                        listener.liked(DPLikeButton.this);
                    } else {
                        listener.unLiked(DPLikeButton.this);
                    }
                }
            }
        });
    }

    public void setOnLikeListener(OnLikeListener l) {
        listener = l;
    }

    public void setLiked(boolean liked) {
        oO00ooO = liked;
        setSelected(liked);
    }

    /** Stops any running like animation and puts the button at rest. */
    public void o00o0O0() {
        clearAnimation();
        setScaleX(1f);
        setScaleY(1f);
    }
}
