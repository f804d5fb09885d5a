/*
 * Acts as both the load listener and the interaction listener for one express interstitial request
 * tied to one AdItem. On load it takes the first ad, registers itself for that ad's events and
 * renders it. On render success it stores the ad in the holder's shared map under the item's key
 * and reports it as loaded. A load error, an empty list or a render failure is reported as failed.
 * On dismiss the entry is removed and the item is closed.
 */
package mediation.headline.ads;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import ad.feed.view.AdItem;

/**
 * An interstitial's load and events: the loaded ad is rendered, kept by item key and bid with once
 * rendered; show and click are reported, dismiss drops and closes it.
 */
public class InteractionListener implements TTAdNative.NativeExpressAdListener,
        TTNativeExpressAd.ExpressAdInteractionListener {
    private final EncodeRules holder;
    private final AdItem item;
    /**
     * Stays null until an ad arrives; onRenderSuccess checks for this.
     */
    private TTNativeExpressAd ad;

    public InteractionListener(EncodeRules holder, AdItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onError(int code, String message) {
        HeadlineBids.failed(item, code, message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.isEmpty()) {
            HeadlineBids.failed(item, -1, "no ad");
            return;
        }
        // Only the first ad in the list is used.
        ad = ads.get(0);
        // Registered before render, so the render callbacks reach this object.
        ad.setExpressInteractionListener(this);
        ad.render();
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // If this ad is already stored under any key, nothing is stored or reported again, so a
        // repeated render success does not bid twice.
        if (ad == null || holder.ads.containsValue(ad)) {
            return;
        }
        holder.ads.put(item.getKey(), ad);
        HeadlineBids.loaded(item, ad.getMediaExtraInfo(), holder.ads);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        HeadlineBids.failed(item, code, msg);
    }

    @Override
    public void onAdShow(View view, int type) {
        item.reportExposure();
    }

    @Override
    public void onAdClicked(View view, int type) {
        item.reportClick();
    }

    @Override
    public void onAdDismiss() {
        // The map entry is removed before the item is told it closed.
        holder.ads.remove(item.getKey());
        item.notifyClosed();
    }
}
