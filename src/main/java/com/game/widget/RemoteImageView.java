/*
 * ImageView that loads a URL with Glide on the next layout pass. setImageUrl stores the URL and
 * requests layout; onLayout starts the load, then clears the URL so later layouts do not reload
 * it. imageType picks bitmap decoding when it equals defaultImageType (1) and drawable decoding
 * otherwise, so set the type before the URL.
 */
package com.game.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public class RemoteImageView extends AppCompatImageView {
    public int defaultImageType;
    public String imageUrl;
    public int imageType;

    public RemoteImageView(Context context) {
        super(context);
        this.defaultImageType = 1;
    }

    public RemoteImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.defaultImageType = 1;
    }

    public RemoteImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.defaultImageType = 1;
    }

    @Override
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        if (this.imageUrl != null) {
            if (this.imageType == this.defaultImageType) {
                Glide.with(this).asBitmap().load(this.imageUrl).into(this);
            } else {
                Glide.with(this).asDrawable().load(this.imageUrl).into(this);
            }
            // Clearing here makes each setImageUrl trigger exactly one load.
            this.imageUrl = null;
        }
    }

    @Override
    public void onWindowVisibilityChanged(int i) {
        super.onWindowVisibilityChanged(i);
    }

    public void setImageType(int i) {
        this.imageType = i;
    }

    public void setImageUrl(String str) {
        this.imageUrl = str;
        requestLayout();
    }
}
