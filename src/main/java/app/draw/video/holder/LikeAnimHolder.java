/*
 * Pairs an ExpressAdHolder with a View and implements DPLikeAnimLayout.o00o0O0 without declaring
 * any methods of its own.
 */
package app.draw.video.holder;

import com.bytedance.sdk.dp.core.view.like.DPLikeAnimLayout;

public class LikeAnimHolder implements DPLikeAnimLayout.o00o0O0 {

    public final ExpressAdHolder holder;
    public final android.view.View view;

    public LikeAnimHolder(ExpressAdHolder holder, android.view.View view) {
        this.holder = holder;
        this.view = view;
    }
}
