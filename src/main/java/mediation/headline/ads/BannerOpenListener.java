/*
 * Handles a banner loaded at show time. Errors go straight to the item rather than through
 * bidding. The first ad is stored, wired to ExpressInteractionListener and ExpressDislikeListener,
 * then rendered, and the interaction listener shows it once rendered.
 */
package mediation.headline.ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import ad.feed.view.AdItem;
import ad.feed.view.ViewEventHandler;

/** A banner loaded when it opens: it is rendered at once and shown through the handler. */
public class BannerOpenListener implements TTAdNative.NativeExpressAdListener {
    private final BannerHolder holder;
    private final AdItem item;
    private final ViewEventHandler handler;

    public BannerOpenListener(BannerHolder holder, AdItem item, ViewEventHandler handler) {
        this.holder = holder;
        this.item = item;
        this.handler = handler;
    }

    @Override
    public void onError(int code, String message) {
        item.notifyError(String.valueOf(code), message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.isEmpty()) {
            item.notifyError("", "no ad");
            return;
        }
        TTNativeExpressAd ad = ads.get(0);
        holder.ads.put(item.getKey(), ad);
        ad.setExpressInteractionListener(new ExpressInteractionListener(holder, item, handler));
        // The dislike callback needs an activity, so without a handler or activity the ad renders
        // with no dislike handling.
        if (handler != null && handler.getActivity() != null) {
            ad.setDislikeCallback(handler.getActivity(), new ExpressDislikeListener(holder, item));
        }
        // Render is called after the listeners are set so its success or failure reaches them.
        ad.render();
    }
}
