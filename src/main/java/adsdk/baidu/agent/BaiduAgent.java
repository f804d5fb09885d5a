package adsdk.baidu.agent;

import android.text.TextUtils;
import android.util.SparseArray;

import ad.feed.view.AdItem;

/** What the Baidu format agents share: the loaded ads by item key, the item being shown, bidding. */
public abstract class BaiduAgent<T> {
    public final SparseArray<T> loadedAds = new SparseArray<>();
    public AdItem openingItem;

    /** The item's ad timed out or lost: it is dropped. */
    public void clearExpired(SparseArray<?> ads, AdItem item) {
        if (ads != null && item != null) {
            ads.remove(item.getAdId());
        }
        if (item == openingItem) {
            openingItem = null;
        }
    }

    /** A loaded ad (ecpmLevel: its price, from the SDK): the price goes to the bidding when the item bids, else the item is ready. */
    protected static void onLoaded(final AdItem item, String ecpmLevel, final Runnable onLoss) {
        if (item.isBidding() && !TextUtils.isEmpty(ecpmLevel)) {
            item.setBidCallback(new AdItem.AdFailWinCallback() {
                @Override
                public void onWin() {
                    item.notifyLoadSuccess();
                }

                @Override
                public void onFail() {
                    if (onLoss != null) {
                        onLoss.run();
                    }
                }
            });
            int price;
            try {
                price = Integer.parseInt(ecpmLevel.trim());
            } catch (NumberFormatException e) {
                price = -1;
            }
            item.setEcpm(price);
        } else {
            item.notifyLoadSuccess();
        }
    }

    /** An SDK error: a show failure when the item is being shown, else a load failure. */
    protected void onError(AdItem item, String code, String message) {
        if (item == null) {
            return;
        }
        if (item == openingItem) {
            item.notifyShowFailed(code, message);
        } else {
            item.notifyLoadFailed(code, message);
        }
    }
}
