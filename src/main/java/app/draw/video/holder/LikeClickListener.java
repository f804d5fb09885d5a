/*
 * Handles taps on a DrawVideoHolder's like control. When liking is enabled, it forwards the tap or
 * toggles the like state. It then hides the icon on unlike, or shows it with a scale animation and
 * calls onLike.
 */
package app.draw.video.holder;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.ScaleAnimation;

import app.core.feed.draw.video.ad.AdInfo;

public class LikeClickListener implements View.OnClickListener {

    public final DrawVideoHolder host;
    public final AdInfo adInfo;

    public LikeClickListener(DrawVideoHolder host, AdInfo adInfo) {
        this.host = host;
        this.adInfo = adInfo;
    }

    @Override
    public void onClick(View v) {
        if (!host.likeEnabled) {
            return;
        }
        // If forwarding is on but likeForwardLayout is null, the state is left as is. Since it is
        // not liked, the code below hides the icon and calls onUnlike.
        if (host.likeForwarding && !host.likeState.isLiked()) {
            // Not liked yet: the click goes to the forward layout instead of toggling the like
            if (host.likeForwardLayout != null) {
                host.likeForwardLayout.performClick();
                return;
            }
        } else {
            host.likeState.toggleLike();
        }
        // Stops any running scale so a quick second tap restarts from a clean state.
        host.likeIcon.clearAnimation();
        if (!host.likeState.isLiked()) {
            host.likeIcon.setVisibility(View.GONE);
            host.onUnlike();
        } else {
            host.likeIcon.setVisibility(View.VISIBLE);
            if (host.likeScaleAnim == null) {
                // Shrinks from 1.5x to normal size about the icon's center. It is built once and
                // kept on the host for reuse, and fillAfter holds the final 1x scale.
                host.likeScaleAnim = new ScaleAnimation(1.5f, 1f, 1.5f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                host.likeScaleAnim.setFillAfter(true);
                host.likeScaleAnim.setDuration(150);
                host.likeScaleAnim.setInterpolator(new AccelerateInterpolator());
            }
            host.likeIcon.startAnimation(host.likeScaleAnim);
            host.likeAnimLayout.playAnim();
            host.onLike(adInfo);
        }
    }
}
