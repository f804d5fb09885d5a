package mediation.headline.ads;

import android.content.Context;

import java.util.Map;

import ad.feed.view.AdItem;
import app.ads.sdk.wrapper.AdSdkManager;
import app.http.client.logging.LogUtil;

/** What the Pangle format holders share: the log tag, the application context and the bidding of a loaded ad. */
final class HeadlineBids {
    static final String TAG = "ad-headline";

    private HeadlineBids() {
    }

    static Context context() {
        return AdSdkManager.getSharedInstance().getContext();
    }

    /** The price the SDK put in an ad's extra info, or -1 when it gave none. */
    static int price(Map<String, Object> mediaExtraInfo) {
        Object price = mediaExtraInfo == null ? null : mediaExtraInfo.get("price");
        return price instanceof Integer ? (Integer) price : -1;
    }

    /**
     * A loaded ad: a bidding item bids with the ad's price (won: ready; lost: the ad is dropped from
     * the maps that hold it), any other item is ready at once.
     */
    @SafeVarargs
    static void loaded(AdItem item, Map<String, Object> mediaExtraInfo, Map<Integer, ?>... ads) {
        loadedThen(item, mediaExtraInfo, null, ads);
    }

    /** As loaded, with what makes the item ready (null: it is only marked ready). */
    @SafeVarargs
    static void loadedThen(final AdItem item, Map<String, Object> mediaExtraInfo, final Runnable ready,
                           final Map<Integer, ?>... ads) {
        if (!item.isBidding()) {
            ready(item, ready);
            return;
        }
        int price = price(mediaExtraInfo);
        if (price < 0) {
            remove(item, ads);
            item.notifyBidFail("", "no price");
            return;
        }
        item.setBidCallback(new AdItem.AdFailWinCallback() {
            @Override
            public void onWin() {
                ready(item, ready);
            }

            @Override
            public void onFail() {
                LogUtil.logInfo(TAG, "bid lost " + item.getCodeId());
                remove(item, ads);
            }
        });
        item.setEcpm(price);
    }

    private static void ready(AdItem item, Runnable ready) {
        if (ready != null) {
            ready.run();
        } else {
            item.notifyLoaded();
        }
    }

    private static void remove(AdItem item, Map<Integer, ?>[] maps) {
        for (Map<Integer, ?> map : maps) {
            map.remove(item.getKey());
        }
    }

    /** An SDK error: a bid failure for a bidding item, else a load failure. */
    static void failed(AdItem item, int code, String message) {
        LogUtil.logInfo(TAG, "load failed " + item.getCodeId() + " " + code + " " + message);
        if (item.isBidding()) {
            item.notifyBidFail(String.valueOf(code), message);
        } else {
            item.notifyError(String.valueOf(code), message);
        }
    }
}
