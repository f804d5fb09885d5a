/*
 * Lazily creates one shared instance that forwards every call to a single AdManager2. If
 * constructing AdManager2 throws an Exception, nativeBridge stays null, and every method then does
 * nothing or returns false or null. Each forwarded call catches any Throwable, so bridge failures
 * show up only as false or null results, or not at all.
 */
package ad.feed.view;

import ads.mediation.nativead.AdDataBase;
import app.http.client.logging.LogUtil;
import com.y.nativecodec.StringDecryptor;
import com.ads.manager.AdManager2;

public class NativeDispatcher {

    /**
     * Used only by the log line in destroyNative.
     */
    private static String TAG = "NativeDispachProxy";
    private AdManager2 nativeBridge;
    private static NativeDispatcher instance = null;

    public static NativeDispatcher getInstance() {
        if (instance == null) {
            instance = new NativeDispatcher();
        }
        return instance;
    }

    /**
     * Only Exception is caught; an Error thrown by AdManager2 propagates out of getInstance and
     * leaves instance null.
     */
    private NativeDispatcher() {
        nativeBridge = null;
        try {
            nativeBridge = new AdManager2();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns requestAd's answer, or false when there is no bridge or the call throws.
     */
    public boolean bindAd(AdItem adItem, ViewEventHandler bi) {
        if (nativeBridge != null) {
            try {
                return nativeBridge.requestAd(adItem, bi);
            } catch (Throwable t) {
            }
        }
        return false;
    }

    /**
     * Logs before checking the bridge, so the message appears even when nothing is removed.
     */
    public void destroyNative(int nativeExpress) {
        LogUtil.logInfoMessage(TAG, StringDecryptor.decodeString(new byte[]{}, 240));
        if (nativeBridge != null) {
            try {
                nativeBridge.removeCachedAd(nativeExpress);
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Forwards to cacheAd; putProperty is an alias for this method.
     */
    public void setProperty(int property, Object value) {
        if (nativeBridge != null) {
            try {
                nativeBridge.cacheAd(property, value);
            } catch (Throwable t) {
            }
        }
    }

    public void putProperty(int property, Object value) {
        setProperty(property, value);
    }

    /**
     * A null result can mean no bridge, a thrown error or a stored null; callers cannot tell these
     * apart.
     */
    public Object getProperty(int property) {
        if (nativeBridge != null) {
            try {
                return nativeBridge.getCachedAd(property);
            } catch (Throwable t) {
                return null;
            }
        } else {
            return null;
        }
    }

    public boolean attachView(AdDataBase adInfo, ViewEventHandler bi) {
        if (nativeBridge != null) {
            try {
                return nativeBridge.showCachedAdSafely(adInfo, bi);
            } catch (Throwable t) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns updateAd's answer, or false on no bridge or any throw.
     */
    public boolean isAdAttached(AdItem adItem) {
        if (nativeBridge != null) {
            try {
                return nativeBridge.updateAd(adItem);
            } catch (Throwable t) {
                return false;
            }
        } else {
            return false;
        }
    }

    public void dispatchEvent(AdDataBase eventInfo) {
        if (nativeBridge != null) {
            try {
                nativeBridge.openAd(eventInfo);
            } catch (Throwable t) {
            }
        }
    }

    public void updateState(int adIndex) {
        if (nativeBridge != null) {
            try {
                nativeBridge.closeAdById(adIndex);
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Always passes 1 and null alongside the command.
     */
    public void invokeCommand(int command) {
        if (nativeBridge != null) {
            try {
                nativeBridge.onAdEvent(command, 1, null);
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Forwards the placement name to closeAdByName.
     */
    public void setPlacement(String placement) {
        if (nativeBridge != null) {
            try {
                nativeBridge.closeAdByName(placement);
            } catch (Throwable t) {
            }
        }
    }
}
