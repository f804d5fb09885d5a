/*
 * Reports each stage of a Baidu splash ad for one placement through AdItem.report and tears the
 * splash down on failure or dismissal. The teardown empties and hides the launcher's ad container,
 * hides the root layout, detaches it from its parent and clears the launcher's reference to it.
 */
package adsdk.baidu.agent;

import android.view.View;
import android.view.ViewGroup;

import ad.feed.view.AdItem;

import com.baidu.mobads.sdk.api.SplashInteractionListener;

/** Reports the launch splash of Baidu and takes its layout away when it ends. */
public class SplashLoadListener implements SplashInteractionListener {
    private final EventLogger launcher;
    private final String placeId;

    public SplashLoadListener(EventLogger launcher, String placeId) {
        this.launcher = launcher;
        this.placeId = placeId;
    }

    @Override
    public void onADLoaded() {
        AdItem.report(placeId, AdItem.AdTarget.LOADED, placeId);
    }

    @Override
    public void onAdFailed(String reason) {
        // On failure the reason, not the placement id, goes in the first argument.
        AdItem.report(reason, AdItem.AdTarget.NO_AD, placeId);
        close();
    }

    @Override
    public void onAdPresent() {
        AdItem.report(placeId, AdItem.AdTarget.PRESENT, placeId);
    }

    @Override
    public void onAdClick() {
        AdItem.report(placeId, AdItem.AdTarget.CLICK, placeId);
    }

    @Override
    public void onAdDismissed() {
        AdItem.report(placeId, AdItem.AdTarget.DISMISS, placeId);
        close();
    }

    private void close() {
        // Each view is null-checked, so a second close finds rootLayout already null and only
        // empties and hides the container again.
        if (launcher.adContainer != null) {
            launcher.adContainer.removeAllViews();
            launcher.adContainer.setVisibility(View.GONE);
        }
        if (launcher.rootLayout != null) {
            launcher.rootLayout.setVisibility(View.GONE);
            if (launcher.rootLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) launcher.rootLayout.getParent()).removeView(launcher.rootLayout);
            }
            // Cleared so later closes skip the hide and detach steps.
            launcher.rootLayout = null;
        }
    }
}
