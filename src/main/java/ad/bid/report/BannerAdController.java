/*
 * Loads banner ads, runs their bids, attaches them to the screen and tears them down, with each
 * slot tracked by the item's slot id. Bidding items are loaded through refreshAd. When the SDK
 * reports a receive, their eCPM is posted to the item and win/fail callbacks are registered.
 * Non-bidding items are loaded at attach time instead. attachAd wraps the slot's banner in a white
 * FrameLayout and hands it to the view handler. It then moves the slot from banners to layouts,
 * which is where releaseAd looks for the view to destroy. The extra public methods only forward to
 * the overridden ones.
 */
package ad.bid.report;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.android.rich.mean.battery.R;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.y.nativecodec.NativeStringDecoder;

import app.common.text.codec.strings.StringDecoder;
import app.ad.xml.AppConfig;
import app.ui.toast.ViewUtils;
import app.http.client.logging.LogUtil;
import ad.feed.view.AdItem;
import ad.feed.view.AdManager;

public class BannerAdController extends BackgroundExecutor {
    /**
     * Holds the most recently created banner. Every listener built in loadBanner reads its extra
     * info from this field, not from the banner stored for its own slot.
     */
    private UnifiedBannerView bannerView;

    /**
     * Frames already handed to a view handler, keyed by slot id, until releaseAd removes them.
     */
    private final SparseArray<FrameLayout> layouts = new SparseArray<>();

    /**
     * Banners that are loaded but not yet attached, keyed by slot id.
     */
    private final SparseArray<UnifiedBannerView> banners = new SparseArray<>();

    /**
     * Sizes the banner at a 6.4:1 ratio to the display width, halving both sides when the cutout
     * index is 0. For a 1080 px wide screen that gives 1080x169 (1080/6.4 = 168.75, rounded), or
     * 540x84 when halved.
     */
    private FrameLayout.LayoutParams buildLayoutParams(Activity mActivity) {
        FrameLayout.LayoutParams layoutParams;
        Point p = new Point();
        mActivity.getWindowManager().getDefaultDisplay().getSize(p);
        if(AppConfig.getInstance().getCutoutIndex() == 0){
            layoutParams = new FrameLayout.LayoutParams(p.x / 2, Math.round(p.x / 6.4f / 2));
        }else{
            layoutParams = new FrameLayout.LayoutParams(p.x, Math.round(p.x / 6.4f));
        }
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    private void loadBanner(final AdItem item) {
        // The banner is built against AdManager's current activity, not the activity of the
        // handler that will show it.
        bannerView = new UnifiedBannerView(AdManager.sharedInstance().getCurrentActivity(), item.getPosId(), new UnifiedBannerADListener() {
            @Override
            public void onADClicked() {
                LogUtil.logInfoMessage(StringDecoder.decodeString(new byte[]{}, 28), NativeStringDecoder.decodeString(new byte[]{}, 105));
                item.reportClick();
            }

            @Override
            public void onADReceive() {
                LogUtil.logInfoMessage(NativeStringDecoder.decodeString(new byte[]{}, 198), StringDecoder.decodeString(new byte[]{}, 153));
                // Extra info is copied onto the item only when the map holds a non-empty value.
                if (bannerView != null && bannerView.getExtraInfo() != null && !TextUtils.isEmpty((String) bannerView.getExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 25)))) {
                    String extra = (String) bannerView.getExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 222));
                    item.setExtraParam(NativeStringDecoder.decodeString(new byte[]{}, 36), extra);
                }
                // For a bidding item, the banner must still be in banners under its slot id. If it
                // has already been attached and removed, the bid fails at once.
                if (item.isBidding()) {
                    UnifiedBannerView banner = banners.get(item.getSlotId());
                    if (banner == null) {
                        item.notifyBidFail("", StringDecoder.decodeString(new byte[]{}, 238));
                    } else {
                        // The callback is registered before the eCPM is posted, so the bid outcome
                        // has somewhere to go.
                        item.setCallback(new AdItem.AdFailWinCallback() {
                            @Override
                            public void onWin() {
                                LogUtil.logInfoMessage(NativeStringDecoder.decodeString(new byte[]{}, 254), NativeStringDecoder.decodeString(new byte[]{}, 155));
                                item.reportWin();
                            }

                            @Override
                            public void onFail() {
                                LogUtil.logInfoMessage(NativeStringDecoder.decodeString(new byte[]{}, 123), NativeStringDecoder.decodeString(new byte[]{}, 80));
                                handleCachedAd(banners, item);
                            }
                        });
                        // An eCPM of -1 is treated as a failed bid
                        if (banner.getECPM() != -1) {
                            // Returning here skips the failure notice below. Only an eCPM of -1
                            // falls through to it.
                            item.setEcpm(banner.getECPM());
                            return;
                        }
                        item.notifyBidFail("", StringDecoder.decodeString(new byte[]{}, 23));
                    }
                }
            }

            @Override
            public void onADExposure() {
                LogUtil.logInfoMessage(NativeStringDecoder.decodeString(new byte[]{}, 134), StringDecoder.decodeString(new byte[]{}, 105));
                item.reportExposure();
                item.onExposed();
            }

            @Override
            public void onADClosed() {
                LogUtil.logInfoMessage(StringDecoder.decodeString(new byte[]{}, 227), NativeStringDecoder.decodeString(new byte[]{}, 247));
                // Closing the ad runs the same teardown as an explicit release.
                releaseAd(item);
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onNoAD(AdError adError) {
                // Both branches report the numeric error code as a string together with the SDK
                // message. Only bidding items take the bid-failure path.
                if (!item.isBidding()) {
                    String msg = StringDecoder.decodeString(new byte[]{}, 34) + adError.getErrorCode() + StringDecoder.decodeString(new byte[]{}, 64) + adError.getErrorMsg();
                    LogUtil.logInfoMessage(NativeStringDecoder.decodeString(new byte[]{}, 32), msg);
                    item.notifyFail(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                } else {
                    String msg = NativeStringDecoder.decodeString(new byte[]{}, 199) + item.getBidId() + adError.getErrorCode() + StringDecoder.decodeString(new byte[]{}, 243) + adError.getErrorMsg();
                    LogUtil.logInfoMessage(StringDecoder.decodeString(new byte[]{}, 139), msg);
                    item.notifyBidFail(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }
            }
        });
        bannerView.loadAD();
        // The banner is stored after loadAD is called, but the listener looks it up only when a
        // callback fires.
        banners.put(item.getSlotId(), bannerView);
    }

    @Override
    public void showAd(final AdItem adItem) {
        handleCachedAd(banners, adItem);
    }

    @Override
    public void attachAd(AdItem adItem, ad.feed.view.ViewEventHandler handler) {
        // Without an activity the item is failed and no view is created.
        if (handler == null || handler.getActivity() == null) {
            adItem.notifyFail("", StringDecoder.decodeString(new byte[]{}, 45));
            LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 85), StringDecoder.decodeString(new byte[]{}, 110));
            return;
        }
        // Non-bidding items load now. Bidding items use the banner stored by an earlier refreshAd.
        if (!adItem.isBidding()) {
            loadBanner(adItem);
        } else {
            attachCachedAd(banners, adItem);
        }
        FrameLayout frame = new FrameLayout(handler.getActivity());
        frame.setBackgroundColor(Color.WHITE);
        frame.setId(R.id.iqf);
        FrameLayout.LayoutParams lp = buildLayoutParams(handler.getActivity());
        frame.addView(banners.get(adItem.getSlotId()), lp);
        FrameLayout.LayoutParams mask = new FrameLayout.LayoutParams(-1, app.ui.toast.DensityUtil.dpToPx(AdManager.sharedInstance().getApplication(), 50));
        mask.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        handler.handleViewEvent(frame, StringDecoder.decodeString(new byte[]{}, 234));
        // After handoff the slot moves from banners to layouts. releaseAd then finds the banner as
        // the frame's first child, since it was the first view added.
        banners.remove(adItem.getSlotId());
        layouts.put(adItem.getSlotId(), frame);
    }

    @Override
    public void releaseAd(AdItem adItem) {
        // Both maps are checked, because a slot may sit in banners (loaded, not shown) or in
        // layouts (shown).
        FrameLayout frame = layouts.get(adItem.getSlotId());
        ViewUtils.removeFromParent(frame);
        layouts.remove(adItem.getSlotId());
        if (frame != null && frame.getChildAt(0) instanceof UnifiedBannerView) {
            ((UnifiedBannerView) frame.getChildAt(0)).destroy();
        }
        if (banners.get(adItem.getSlotId()) != null) {
            banners.get(adItem.getSlotId()).destroy();
        }
        // The item is released only after its views are detached and destroyed.
        adItem.release();
    }

    @Override
    public void refreshAd(AdItem adItem) {
        // A bidding item gets a fresh banner load for the bid. A non-bidding item is reported as a
        // win with no load.
        if (adItem.isBidding()) {
            loadBanner(adItem);
        } else {
            adItem.reportWin();
        }
    }

    /**
     * Alias for refreshAd.
     */
    public void loadAd(AdItem adItem) {
        refreshAd(adItem);
    }

    /**
     * Alias for attachAd.
     */
    public void show(AdItem adItem, ad.feed.view.ViewEventHandler handler) {
        attachAd(adItem, handler);
    }

    /**
     * Alias for releaseAd.
     */
    public void release(AdItem adItem) {
        releaseAd(adItem);
    }

    /**
     * Does exactly what showAd does.
     */
    public void clearTimeout(AdItem adItem) {
        showAd(adItem);
    }
}
