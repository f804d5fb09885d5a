/*
 * Manages one ad placement identified by adKey: its layout, the AdItem bound to it, a Listener and
 * the shown, closed and destroyed flags. create builds the slot, and the constructor registers it
 * with ADManager through addRender; release removes it again through removeRender. loadAd asks
 * ADManager for a load code, then looks up an AdItem through AdManager using a string that
 * NativeCore builds from the key and layout. Depending on the code and the item's load state it
 * reports an error, binds the item through handleAdLoaded, or signals onExpose. Once an item is
 * bound, show or requestAd copy position and size into its extras and pass it to AdManager.showAd,
 * and close, cleanup and release unbind it and drop the listener.
 */
package ad.feed.view;

import app.common.text.codec.strings.StringDecoder;
import app.util.text.builder.TextBuilder;
import ads.mediation.nativead.AdDataBase;
import app.http.client.logging.LogUtil;
import com.norlevo.NativeCore;
import com.y.nativecodec.StringDecryptor;

public class AdSlot2 {

    private int posX;
    private int posY;
    private int adWidth;
    private int adHeight;
    private int adType;
    public String adKey = "";
    private AdItem adObject = null;

    public static AdSlot2 create(String adKey) {
        return new AdSlot2(adKey);
    }

    private Listener listener = null;

    /**
     * Stays -1 until loadAd runs, so getLoadResult returns -1 before any load.
     */
    private int loadResult = -1;
    private boolean shown = false;
    /**
     * Set only by logAndClose, so closeAD runs at most once per slot.
     */
    private boolean closed = false;
    /**
     * Set only by destroy and never cleared; after that, show and requestAd return at once.
     */
    private boolean destroyed = false;
    // Set once the load result has been reported to the listener.
    private boolean resultDelivered = false;

    public int getLoadResult() {
        return loadResult;
    }

    /**
     * Only setLayout changes adType; setBounds keeps the previous type. loadAd and show read these
     * values later.
     */
    public void setLayout(int x, int y, int width, int height, int type) {
        posX = x; posY = y; adWidth = width; adHeight = height; adType = type;
    }

    public void setBounds(int x, int y, int width, int height) {
        posX = x; posY = y; adWidth = width; adHeight = height;
    }

    public AdDataBase getNativeView() {
        return AdManager.sharedInstance().prepareAdHolder(adObject);
    }

    /**
     * True only when an item is bound and its getState() is below AdItem.isReady, the same
     * condition show and requestAd require before showing.
     */
    public boolean isReady() {
        if(adObject != null && adObject.getState() < AdItem.isReady) {
            return true;
        }
        return false;
    }

    public String getKeyForNative() {
        return NativeCore.sfTlMBApNwFcXqGaEX(this.adKey);
    }

    /**
     * Example: load code -3 with no AdItem found builds the third ReportData, and the listener
     * gets onAdInfo then onResult(false). A negative code with an item whose load state is not 1
     * is handed to handleAdLoaded. A non-negative code with such an item does nothing here.
     */
    public void loadAd() {
        loadResult = ADManager.getInstance().loadAD(adKey);
        String slot2Info = NativeCore.kVcAswRlg(adKey, adWidth,adHeight, posX, posY, adType);
        AdItem adItem = AdManager.sharedInstance().findAdItemByString(slot2Info);
        if(loadResult < 0) {
            if(adItem == null || adItem.getLoadState() == 1) {
                ReportData errorInfo;
                if(loadResult == -1) {
                    errorInfo = new ReportData(StringDecryptor.decodeString(new byte[]{}, 56), StringDecryptor.decodeString(new byte[]{}, 237), "", "");
                } else if(loadResult == -2) {
                    errorInfo = new ReportData(StringDecryptor.decodeString(new byte[]{}, 11), StringDecoder.decode(new byte[]{}, 205), "", "");
                } else if(loadResult == -3) {
                    errorInfo = new ReportData(StringDecoder.decode(new byte[]{}, 223), StringDecryptor.decodeString(new byte[]{}, 152), "", "");
                } else if(loadResult == -4) {
                    errorInfo = new ReportData(StringDecoder.decode(new byte[]{}, 37), StringDecoder.decode(new byte[]{}, 37), "", "");
                } else if(loadResult == -5) {
                    errorInfo = new ReportData(StringDecryptor.decodeString(new byte[]{}, 159), StringDecoder.decode(new byte[]{}, 48), "", "");
                } else {
                    // Any other negative code, for example -7, yields a ReportData whose first
                    // field is the code as text.
                    errorInfo = new ReportData(TextBuilder.build(new StringBuilder(), loadResult, ""), "", "", "");
                }
                // With no listener, the error report is dropped.
                if (listener != null) {
                    listener.onAdInfo(errorInfo);
                    listener.onResult(false);
                }
            } else {
                handleAdLoaded(adItem);
            }
        } else {
            if(adItem == null || adItem.getLoadState() == 1) {
                if(listener != null)listener.onExpose();
            }
        }
    }

    /**
     * resultDelivered is set here and never reset, even by release, so onResult fires through this
     * path at most once per slot. onResult reports whether any item is bound, including one bound
     * earlier through onAdLoaded when item is null.
     */
    public void handleAdLoaded(AdItem item) {
        if (resultDelivered) {
            return;
        }
        resultDelivered = true;
        if (item != null && adObject == null) {
            attachAd(item);
            if(listener != null){listener.onLoaded();}
        }
        if (listener != null) {
            listener.onResult(adObject != null);
        }
    }

    /**
     * Binds and signals onLoaded, but neither checks nor sets resultDelivered and never calls
     * onResult.
     */
    public void onAdLoaded(AdItem item) {
        if (adObject == null && item != null) {
            attachAd(item);
            if(listener != null){listener.onLoaded();}
        }
    }

    /**
     * Keeps the first item only; later items are ignored until release clears adObject. Bind state
     * 1 set here is reset to 0 by release.
     */
    public void attachAd(AdItem item) {
        if(adObject == null) {
            adObject = item;
            adObject.setNativeKey(getKeyForNative());
            adObject.setPlacement(this.adKey);
            adObject.setBindState(1);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void logAndClose(){
        String msg = StringDecoder.decode(new byte[]{}, 21)+shown+StringDecoder.decode(new byte[]{}, 124) + closed;
        LogUtil.logInfo(StringDecryptor.decodeString(new byte[]{}, 140), msg);
        // Only a slot that was shown and is not yet closed reaches closeAD.
        if(shown && !closed) {
            closed = true;
            ADManager.getInstance().closeAD(this);
        }
    }

    public void notifyEvent(ReportData event) {
        if(listener != null)
            listener.onError(event);
    }

    public void notifyDismiss() {
        if(listener != null)
            listener.onHide();
    }
    public void notifyHide() {
        if(listener != null)listener.onClick();
    }
    public void notifyShow() {
        if(listener != null)listener.onShow();
    }

    public void notifyAdLoaded(ReportData data) {
        if (this.listener != null) {
            listener.onAdInfo(data);
        }
    }

    /**
     * Same checks as show. In addition, it replaces the placement that attachAd set from adKey
     * with widName before showing. With a null handler it logs and returns without marking the
     * slot shown.
     */
    public void requestAd(String widName, ViewEventHandler listener) {
        if(destroyed)return;
        if (adObject == null || adObject.getState() >= AdItem.isReady) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 118), StringDecoder.decode(new byte[]{}, 132));
            return;
        }
        if (listener != null) {
            // shown is set before showAd is called, whatever showAd then does, so logAndClose will
            // later call closeAD.
            shown = true;
            adObject.setPlacement(widName);
            // Each extra holds a layout value as decimal text, for example posX 120 becomes "120".
            adObject.putExtra(StringDecryptor.decodeString(new byte[]{}, 205), TextBuilder.build(new StringBuilder(), posX, ""));
            adObject.putExtra(StringDecryptor.decodeString(new byte[]{}, 227), TextBuilder.build(new StringBuilder(), posY, ""));
            adObject.putExtra(StringDecoder.decode(new byte[]{}, 136), TextBuilder.build(new StringBuilder(), adWidth, ""));
            adObject.putExtra(StringDecryptor.decodeString(new byte[]{}, 206), TextBuilder.build(new StringBuilder(), adHeight, ""));
            AdManager.sharedInstance().showAd(adObject, listener);
            return;
        } else {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 39), StringDecoder.decode(new byte[]{}, 2));
            return;
        }
    }

    /**
     * Only flags the slot and calls onAdFailed; the item stays bound and the slot stays registered
     * until release. A null argument throws NullPointerException.
     */
    public void destroy(AdStateListener listener) {
        destroyed = true;
        listener.onAdFailed();
    }

    /**
     * Resets the bind state before dropping the reference. Clearing listener turns every later
     * notify call into a no-op.
     */
    public void release() {
        ADManager.getInstance().removeRender(this);
        if(adObject != null) {
            adObject.setBindState(0);
        }
        adObject = null;
        listener = null;
    }
    public void cleanup() {
        release();
    }
    public String getAdKey() {
        return this.adKey;
    }

    public void show(ViewEventHandler listener) {
        if(destroyed)return;
        if (adObject == null || adObject.getState() >= AdItem.isReady) {
            LogUtil.logInfo(StringDecryptor.decodeString(new byte[]{}, 38), StringDecryptor.decodeString(new byte[]{}, 96));
            return;
        }
        if (listener != null) {
            shown = true;
            adObject.putExtra(StringDecoder.decode(new byte[]{}, 206), TextBuilder.build(new StringBuilder(), posX, ""));
            adObject.putExtra(StringDecryptor.decodeString(new byte[]{}, 219), TextBuilder.build(new StringBuilder(), posY, ""));
            adObject.putExtra(StringDecryptor.decodeString(new byte[]{}, 233), TextBuilder.build(new StringBuilder(), adWidth, ""));
            adObject.putExtra(StringDecryptor.decodeString(new byte[]{}, 39), TextBuilder.build(new StringBuilder(), adHeight, ""));
            AdManager.sharedInstance().showAd(adObject, listener);
            return;
        } else {
            LogUtil.logInfo(StringDecryptor.decodeString(new byte[]{}, 129), StringDecryptor.decodeString(new byte[]{}, 223));
            return;
        }
    }
    /**
     * onClose must come before cleanup, because cleanup nulls the listener and the callback would
     * otherwise be lost.
     */
    public void close() {
        if(listener != null)listener.onClose();
        cleanup();
    }

    public boolean isShown() {
        return this.shown;
    }

    public interface Listener {
        void onResult(boolean result);
        void onLoaded();
        void onShow();
        void onClick();
        void onClose();
        void onExpose();
        void onHide();
        void onAdInfo(ReportData event);
        void onError(ReportData event);
    }

    public AdItem getAdObject() {
        return adObject;
    }

    /**
     * Both constructors are private, so create is the only way in, and it always registers the
     * slot through the one-argument constructor.
     */
    private AdSlot2() {}
    private AdSlot2(String code) {
        this.adKey = code;
        ADManager.getInstance().addRender(this);
    }
}
