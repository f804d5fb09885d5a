/*
 * Follows a banner rendered at show time. A render failure removes and destroys the holder's ad
 * and reports an error. A render success records the view in the holder and shows it through the
 * handler under the item's layout name. A dismiss closes it through BannerHolder.close.
 */
package mediation.headline.ads;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ad.feed.view.AdItem;
import ad.feed.view.ViewEventHandler;
import app.http.client.logging.LogUtil;

/** A banner's events: once rendered its view goes to the item's layout; show and click are reported, dismiss closes it. */
public class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    private final BannerHolder holder;
    private final AdItem item;
    private final ViewEventHandler handler;

    public ExpressInteractionListener(BannerHolder holder, AdItem item, ViewEventHandler handler) {
        this.holder = holder;
        this.item = item;
        this.handler = handler;
    }

    @Override
    public void onAdClicked(View view, int type) {
        item.reportClick();
    }

    @Override
    public void onAdShow(View view, int type) {
        item.reportExposure();
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        LogUtil.logInfo(HeadlineBids.TAG, "HeadlineExpress render failed " + code + " " + msg);
        TTNativeExpressAd ad = holder.ads.remove(item.getKey());
        if (ad != null) {
            ad.destroy();
        }
        item.notifyError(String.valueOf(code), msg);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // Without a handler or its activity the view has no container, so the item gets an error
        // while the ad stays in holder.ads.
        if (handler == null || handler.getActivity() == null) {
            item.notifyError("", "adContainer is null");
            return;
        }
        // Recording the view first lets BannerHolder.show take a banner shown earlier for the same
        // item off its parent.
        holder.show(item, view);
        handler.showView(view, item.layoutName());
    }

    @Override
    public void onAdDismiss() {
        holder.close(item);
    }
}
