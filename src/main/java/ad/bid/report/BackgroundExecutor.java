package ad.bid.report;

import android.util.SparseArray;

import ad.feed.view.AdItem;
import ad.feed.view.ViewEventHandler;

/**
 * Base of the GDT managers that keep their loaded SDK ads in a SparseArray by item key: a cached ad
 * that lost its bid is reported and dropped, one that won is reported and kept for showing.
 */
public abstract class BackgroundExecutor extends BidResultReporter {

    /** The cached ad of the item lost (or timed out): send the loss notice and drop it. */
    public void handleCachedAd(SparseArray array, AdItem item) {
        if (array == null || item == null || array.get(item.getKey()) == null) {
            return;
        }
        reportLoss(array, item);
        array.remove(item.getKey());
    }

    /** The cached ad of the item won: send the win notice; the ad stays for showing. */
    public void attachCachedAd(SparseArray array, AdItem item) {
        if (array == null || item == null || array.get(item.getKey()) == null) {
            return;
        }
        reportWin(array, item);
    }

    public void showAd(AdItem adItem) {
    }

    public void attachAd(AdItem adItem, ViewEventHandler handler) {
    }

    public void releaseAd(AdItem adItem) {
    }

    public void refreshAd(AdItem adItem) {
    }
}
