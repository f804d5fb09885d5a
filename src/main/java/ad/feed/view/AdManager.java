package ad.feed.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.qq.e.base.IInApp;
import com.norlevo.NativeCore;
import com.y.nativecodec.NativeStringDecoder;

import app.singleton.Singleton;
import ads.mediation.logging.AssetConfigLoader;
import app.http.client.logging.LogUtil;
import ads.mediation.logging.MainThread2;
import ads.mediation.logging.MainThreadRunner;
import app.config3.ConfigManager;
import app.config2.DeviceInfo;
import app.ad.xml.AppConfig;
import app.ads.sdk.wrapper.AdSdkManager;
import ads.mediation.nativead.AdDataBase;
import app.image.util.ValueUtils;
import app.logging.Logger2;
import app.core.text.codec.TextDecoder;
import app.common.text.codec.strings.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import com.y.b.PlatformValues;

/**
 * Used as a process-wide instance obtained through sharedInstance, which asks
 * Singleton.getInstance for the AdManager class; the constructor only sets defaults, and adapters
 * appear later through applicationAttachBaseContext.
 */
public final class AdManager extends Singleton {

    /**
     * Width saved by hideAdLayout before it shrinks the ad layer, or -3 when no width is saved;
     * showAdLayout restores it and then sets it back to -3, so -3 never clashes with MATCH_PARENT
     * (-1) or WRAP_CONTENT (-2).
     */
    private int layoutWidth;

    /**
     * Because this constant is true, the class-loader assertion in loadPlugin is never evaluated.
     */
    private final static boolean assertionsOff = true;
    /**
     * Static, so every instance shares it; loadPluginClassNames clears and refills it on each call
     * and skips duplicate names, and loadPluginClasses reads it in insertion order.
     */
    private final static List<String> pluginClassNames = new ArrayList<String>();

    private Application application;
    /**
     * Holds only the adapters whose init returned true in loadPlugin, in load order;
     * findAdProvider returns the first one whose name matches, so the order decides which adapter
     * wins when names repeat.
     */
    private List<BaseAdAdapter> adProviders;
    /**
     * Items keyed by id, added by loadAd and removed by removeAd or clearExpiredAds; a concurrent
     * map because main-thread tasks and calling threads read and remove entries at the same time.
     */
    private ConcurrentHashMap<Integer, AdItem> adItems;
    /**
     * Despite the name, this value is passed as the width of the banner layer's layout params; it
     * stays -1 until getAdLayout builds an activity's layer group, and it is also the fallback
     * width when showAdLayout has no saved width.
     */
    private int bannerHeight;
    private boolean enabled;
    /**
     * 1 means the ad layer counts as shown and 0 as hidden; showAdLayout and hideAdLayout change
     * it at once, before their main-thread work runs, and return early when it already has the
     * value they would set.
     */
    private int state;
    /**
     * Chooses how layers are hidden and shown: mode 1 only resizes (1x1 to hide, saved width to
     * show), mode 2 resizes and also toggles visibility, and any other value only toggles
     * visibility.
     */
    private int layoutMode;
    /**
     * Outer key is an activity's hashCode as a string, inner key a layer name; several names can
     * point to the same FrameLayout, and activityOnDestroy drops the whole group of the destroyed
     * activity.
     */
    public ConcurrentHashMap<String, HashMap<String, FrameLayout>> adLayoutCache;

    public AdManager() {
        // the handler instance is not kept
        new Handler(Looper.getMainLooper());
        adLayoutCache = new ConcurrentHashMap<>();
        application = null;
        adProviders = new ArrayList<>();
        adItems = new ConcurrentHashMap<>();
        bannerHeight = -1;
        enabled = true;
        state = 1;
        layoutMode = 0;
        // The -3 start value means no width is saved, so the first showAdLayout falls back to
        // bannerHeight.
        layoutWidth = -3;
    }

    /**
     * Static accessors used by the anonymous runnables in showAdLayout and hideAdLayout;
     * setLayoutWidth returns the value it stored.
     */
    public static int getLayoutWidth(AdManager adManager) {
        return adManager.layoutWidth;
    }

    public static int setLayoutWidth(AdManager adManager, int i) {
        adManager.layoutWidth = i;
        return i;
    }

    public static int getBannerHeight(AdManager adManager) {
        return adManager.bannerHeight;
    }
    public static int getLayoutMode(AdManager adManager) {
        return adManager.layoutMode;
    }

    /**
     * Logs the item's type, layout name and position, and for four particular type or layout-name
     * values sets the gravity of one fixed layer. A position below 100 pins that layer to the
     * bottom centre; 100 or more pins it to the top centre and saves position minus 100 as an
     * extra, so position 130 gives top gravity and the extra "30".
     */
    private void adjustAdLayout(AdItem adItem) {
        String type = adItem.getType();
        String layoutName = adItem.layoutName();
        StringBuilder builder = new StringBuilder();
        TextDecoder.appendValue(new byte[]{}, 17, builder, type);
        TextDecoder.appendField(new byte[]{}, 13, builder, layoutName);
        String msg = builder.append(StringDecoder.decode(new byte[]{}, 27)).append(adItem.getPosition()).toString();
        LogUtil.info(NativeStringDecoder.decode(new byte[]{}, 217), msg);
        if (TextUtils.equals(type, StringDecoder.decode(new byte[]{}, 122))
                || TextUtils.equals(type, StringDecoder.decode(new byte[]{}, 180))
                || TextUtils.equals(layoutName, StringDecoder.decode(new byte[]{}, 156))
                || TextUtils.equals(layoutName, NativeStringDecoder.decode(new byte[]{}, 131))) {
            try {
                int position = adItem.getPosition();
                FrameLayout adLayout = getAdLayout(StringDecoder.decode(new byte[]{}, 108));
                // The cast expects the FrameLayout.LayoutParams that getAdLayout used with
                // addContentView; a null layer when no activity is current throws inside the try
                // and is only logged.
                FrameLayout.LayoutParams lp
                        = (FrameLayout.LayoutParams) adLayout.getLayoutParams();
                if (position < 100) {
                    lp.gravity = Gravity.BOTTOM | Gravity.CENTER;
                } else {
                    // positions from 100 up place the layout at the top, offset by the rest
                    adItem.putExtra(StringDecoder.decode(new byte[]{}, 2), (position - 100) + "");
                    lp.gravity = Gravity.TOP | Gravity.CENTER;
                }
                adLayout.setLayoutParams(lp);

            } catch (Exception e) {
                LogUtil.warningWithThrowable(StringDecoder.decode(new byte[]{}, 63),
                        NativeStringDecoder.decode(new byte[]{}, 206), e);
            }
        }
    }

    /**
     * Only for items whose layout name equals one of two fixed values, this posts
     * probeRuntimeClass to the main thread after a 2000 ms delay; any other layout name returns
     * without scheduling.
     */
    private void scheduleRuntimeProbe(AdItem adItem) {
        if (adItem == null) {
            return;
        }
        if (!adItem.layoutName().equals(StringDecoder.decode(new byte[]{}, 161))) {
            if (!adItem.layoutName().equals(StringDecoder.decode(new byte[]{}, 38))) {
                return;
            }
        }
        MainThread2.postDelayed2(new Runnable() {
            @Override
            public void run() {
                AdManager.this.probeRuntimeClass();
            }
        }, 2000L);
    }

    /**
     * Reads the id entry of the request map and looks up the stored item; Integer.parseInt throws
     * on a non-numeric id. When z is true and the map has more than five entries, the map is also
     * applied to the found item, so a six-entry message updates the item while a bare id lookup
     * does not.
     */
    private AdItem findAdItem(HashMap<String, String> map, boolean z) {
        if (map == null) {
            return null;
        }
        String str = map.get(StringDecoder.decode(new byte[]{}, 195));
        if (str == null) {
            return null;
        }
        AdItem adItemById = adItems.get(Integer.parseInt(str));
        if (z && adItemById != null && map.size() > 5) {
            adItemById.applyParams(map);
            return adItemById;
        }
        return adItemById;
    }

    /**
     * Every public entry point is expected to be called on this shared instance, since adItems and
     * adProviders live on it.
     */
    public static AdManager sharedInstance() {
        return (AdManager) Singleton.getInstance(AdManager.class);
    }

    /**
     * Loads the named class with this class's own loader, and only if it is a BaseAdAdapter
     * creates it through its no-argument constructor and calls init with the current activity. The
     * adapter is kept only when init returns true; any exception is printed and the class is
     * skipped, so one bad entry does not stop the others.
     */
    private void loadPlugin(String str) {
        if (str == null) {
            return;
        }
        ClassLoader classLoader = AdManager.class.getClassLoader();
        try {
            if (!assertionsOff && classLoader == null) {
                throw new AssertionError();
            }
            Class<BaseAdAdapter> adapterClass = BaseAdAdapter.class;
            Class<?> ownerClass = classLoader.loadClass(str);
            if (adapterClass.isAssignableFrom(ownerClass)) {
                BaseAdAdapter adapter = (BaseAdAdapter) ownerClass.newInstance();
                boolean init = adapter.init(getCurrentActivity());
                if (init) {
                    adProviders.add(adapter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the plugins in the order loadPluginClassNames found them, which becomes the order of
     * adProviders.
     */
    private void loadPluginClasses() {
        for (String className : AdManager.pluginClassNames) {
            loadPlugin(className);
        }
    }

    /**
     * Always looks up with z set to true, so a request map with more than five entries also
     * updates the stored item.
     */
    private AdItem getAdItemFromMap(HashMap<String, String> params) {
        AdItem item = findAdItem(params, true);
        return item;
    }

    /**
     * Prefers the activity known to AdSdkManager and falls back to the one from AdController when
     * that is null; callers such as getAdLayout treat a null result as having no place to show
     * ads.
     */
    public Activity getCurrentActivity() {
        Activity activity = AdSdkManager.getSharedInstance().getActivity();

        return activity == null ? AdController.getInstance().getActivity() : activity;
    }

    /**
     * Parses the JSON, finds the stored item and applies the parameters to it again even if
     * findAdItem already did; an unknown id returns quietly. The request itself runs later on the
     * main thread with a default callback from createAdCallback.
     */
    public void showAd(String json) {
        HashMap<String, String> params = ValueUtils.parseJsonToMap(json);
        AdItem item = getAdItemFromMap(params);
        if (null != item) {
            item.applyParams(params);
        } else {
            return;
        }

        // The lock covers only the posting of the runnable; requestAd runs later on the main
        // thread without holding it.
        synchronized (this) {
            MainThreadRunner.runOnMain(new Runnable() {
                @Override
                public void run() {
                    requestAd(item, createAdCallback(item));
                }
            });
        }
    }

    /**
     * Marks the item as discarded and tells AdController before the adapter lookup, so this
     * happens even when no adapter matches. The adapter's timeout cleanup and the sweep of expired
     * items then run on the main thread, where any Throwable is caught and logged so it does not
     * escape into the main loop.
     */
    public void discardAd(String s) {
        HashMap<String, String> map = ValueUtils.parseJsonToMap(s);
        AdItem adItem = getAdItemFromMap(map);
        if (adItem != null) {
            adItem.markDiscarded();
            AdController.getInstance().onDiscard(adItem);
        }
        if (adItem == null) {
            return;
        }

        BaseAdAdapter adapter = findAdProvider(adItem.getAdapterName());
        if (adapter == null) {
            return;
        }
        MainThreadRunner.runOnMain(new Runnable() {
            @Override
            public void run() {
                try{
                    adapter.clearTimeOutAd(adItem);
                    clearExpiredAds();
                }catch (Throwable ex){
                    LogUtil.error(NativeStringDecoder.decode(new byte[]{}, 228),
                            NativeStringDecoder.decode(new byte[]{}, 72));
                }
            }
        });
    }

    /**
     * Loads a class by a fixed name, creates it with its no-argument constructor and calls one
     * fixed no-argument method on it; every failure, including Errors, is swallowed. Nothing
     * writes to the array, so the result is always {0, 0}.
     */
    public int[] probeRuntimeClass() {
        int[] arr = {0, 0};
        Class<?> cls = null;
        try {
            cls = Class.forName(StringDecoder.decode(new byte[]{}, 173));
            cls.getDeclaredMethod(NativeStringDecoder.decode(new byte[]{}, 72)).invoke(cls.newInstance());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // errors are ignored
        }
        return arr;
    }

    public void activityOnCreate(Activity activity) {
    }

    /**
     * Passes onDestroy to each adapter, then forgets the layer group cached under this activity's
     * hash code, so a later activity with its own hash code gets a fresh set of layers.
     */
    public void activityOnDestroy(Activity activity) {
        Iterator<BaseAdAdapter> iterator = adProviders.iterator();
        while (iterator.hasNext()) {
            BaseAdAdapter next = iterator.next();
            if (next != null)
                next.onDestroy();
        }
        String key = activity.hashCode() + "";
        if (adLayoutCache.containsKey(key)) {
            adLayoutCache.remove(key);
        }
    }

    /**
     * Passes onPause to every non-null adapter and changes no state of its own.
     */
    public void activityOnPause(Activity activity) {
        Iterator<BaseAdAdapter> iterator = adProviders.iterator();
        while (iterator.hasNext()) {
            BaseAdAdapter next = iterator.next();
            if (next != null)
                next.onPause();
        }
    }

    /**
     * Keeps the activity only weakly for isActivityChanged, so this field does not by itself keep
     * a finished activity reachable.
     */
    public void activityOnResume(Activity activity) {
        lastResumedActivity = new java.lang.ref.WeakReference<>(activity);
        LogUtil.info(StringDecoder.decode(new byte[]{}, 217), StringDecoder.decode(new byte[]{}, 196));
        Iterator<BaseAdAdapter> iterator = adProviders.iterator();
        while (iterator.hasNext()) {
            BaseAdAdapter next = iterator.next();
            if (next != null)
                next.onResume();
        }
    }

    /**
     * The order matters: application must be stored first because loadPluginClassNames reads asset
     * entries through it, and adapters must be loaded before they can receive this call. Calling
     * this again reloads the names and adds newly created adapters to the existing list.
     */
    public void applicationAttachBaseContext(Application application1, Context base) {
        application = application1;
        loadPluginClassNames();
        loadPluginClasses();
        if (adProviders.size() > 0) {
            for (int i = 0; i < adProviders.size(); i++) {
                adProviders.get(i).applicationAttachBaseContext(application1, base);
            }
        }
    }

    /**
     * Stores the application again and passes onCreate only to adapters already loaded by
     * applicationAttachBaseContext.
     */
    public void applicationOnCreate(Application application1) {
        application = application1;

        if (adProviders.size() > 0) {
            for (int i = 0; i < adProviders.size(); i++) {
                adProviders.get(i).applicationOnCreate(application1);
            }
        }
    }

    /**
     * An unknown id returns at once; otherwise closeAdInternal runs on the main thread with the
     * item found here, after the JSON parameters were applied to it.
     */
    public void closeAD(String json) {
        final HashMap<String, String> params = ValueUtils.parseJsonToMap(json);
        final AdItem item = getAdItemFromMap(params);
        if (null == item)
            return;

        synchronized (this) {
            MainThreadRunner.runOnMain(new Runnable() {
                @Override
                public void run() {
                    closeAdInternal(item);
                }
            });
        }
    }

    /**
     * Always false.
     */
    public boolean isSkipAdMode() {
        return false;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Only forwards the string to reportEvent, which hands it to NativeDispatcher as the
     * placement.
     */
    public void setAdPosition(String s) {
        reportEvent(s);
    }

    public int getState() {
        return state;
    }

    /**
     * Case-insensitive match on the adapter name, returning the first match; a null name never
     * matches because equalsIgnoreCase(null) is false, so the method then returns null.
     */
    public BaseAdAdapter findAdProvider(String str) {
        for (BaseAdAdapter adapter : AdManager.this.adProviders) {
            if (adapter != null
                    && adapter.getName().equalsIgnoreCase(str)) {
                return adapter;
            }
        }
        return null;
    }

    /**
     * Negative ids return null without touching the map.
     */
    public AdItem findAdItemById(int i) {
        if (i < 0) {
            return null;
        }
        return AdManager.this.adItems.get(i);
    }

    public void onAdReady(String s, int i) {
    }

    /**
     * Looks up without applying the map (z is false), so the playing flag changes but the item's
     * parameters do not.
     */
    public void setAdPlaying(String s, boolean isPlaying) {
        HashMap<String, String> map = ValueUtils.parseJsonToMap(s);
        AdItem item = findAdItem(map, false);
        if (item != null) {
            if (isPlaying) {
                item.markPlaying();
            } else {
                item.clearPlaying();
            }
        }
    }

    public void onAdPlaceholder(String s) {

    }

    public int getLayoutModeValue() {
        return layoutMode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ConcurrentHashMap<Integer, AdItem> getAdItems() {
        return adItems;
    }

    /**
     * Hides the banner layer without changing state: mode 1 shrinks it to 1x1 while leaving it
     * visible, and any other mode makes it INVISIBLE, which still keeps its space in layout.
     */
    public void resetBannerLayout() {
        MainThreadRunner.runOnMain(new Runnable() {
            @Override
            public void run() {
                FrameLayout bannerLayout = getAdLayout(NativeStringDecoder.decode(new byte[]{}, 177));
                Logger2.logDebug(NativeStringDecoder.decode(new byte[]{}, 40),
                        StringDecoder.decode(new byte[]{}, 1) + layoutMode);
                if (bannerLayout == null) {
                    return;
                }
                if (layoutMode != 1) {
                    bannerLayout.setVisibility(View.INVISIBLE);
                } else {
                    ViewGroup.LayoutParams lp = bannerLayout.getLayoutParams();
                    lp.height = 1;
                    lp.width = 1;
                    bannerLayout.setLayoutParams(lp);
                }
            }
        });
    }

    public void setLayoutMode(int mode) {
        layoutMode = mode;
    }


    /**
     * Builds an ad holder with zero position and size by delegating to createAdItem.
     */
    public AdDataBase createAdSpec(String s) {
        return createAdItem(s, 0, 0, 0, 0);
    }

    public void setEnabled(boolean b) {
        enabled = b;
    }

    /**
     * Uses the holder's item to update the stored item that has the same id, sets device config
     * from its parameters unless its layout name is one fixed value, and sweeps finished items
     * once more than 30 are stored. A missing stored item makes update throw inside the try, so
     * the call returns false; otherwise NativeDispatcher decides the result.
     */
    public boolean attachAdView(final AdDataBase adHolder, final ViewEventHandler callback) {
        if (adHolder == null) {
            return false;
        }
        if (adHolder.getAdParam() == null) {
            return false;
        }
        try {
            AdItem adItem = adHolder.getAdParam();
            AdItem adItem2 = findAdItemById(adItem.getId());
            HashMap<String, String> params = adItem.getParams();
            if (!adItem.layoutName().equals(StringDecoder.decode(new byte[]{}, 16))) {
                DeviceInfo.setConfig(params);
            }
            adItem2.update(adItem);
            if (adItems.size() > 30) {
                clearExpiredAds();
            }
            LogUtil.info(NativeStringDecoder.decode(new byte[]{}, 89),
                    NativeStringDecoder.decode(new byte[]{}, 102) + adItem);
            scheduleRuntimeProbe(adItem);
            return NativeDispatcher.getInstance().attachView(adHolder, callback);
        } catch (Exception e) {
        }
        return false;
    }

    private java.lang.ref.WeakReference<Activity> lastResumedActivity = new java.lang.ref.WeakReference<>(null);

    /** The activity ads are shown in is no longer the one last resumed. */
    public boolean isActivityChanged() {
        // Null before any resume, or once the activity has been collected, which reports no
        // change.
        Activity resumed = lastResumedActivity.get();
        return resumed != null && resumed != getCurrentActivity();
    }

    /**
     * Same as getAdLayout, including building the layer group on first use.
     */
    public FrameLayout getContainer(String key) {
        return getAdLayout(key);
    }

    /**
     * Same as getAdLayout, so this also creates a layer when none exists yet.
     */
    public FrameLayout findContainer(String key) {
        return getAdLayout(key);
    }

    /**
     * Returns the layer named key in the current activity, or null without an activity; two names
     * are only served to activities that implement IInApp. On the first call for an activity it
     * adds five layers to the content view and caches them under their names; a name that is not
     * among them gets its own new full-screen layer, so each name makes at most one layer per
     * activity.
     */
    public FrameLayout getAdLayout(String key) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return null;
        }
        boolean isInApp = activity instanceof IInApp;
        if (key.equals(NativeStringDecoder.decode(new byte[]{}, 27))
                || key.equals(NativeStringDecoder.decode(new byte[]{}, 72))) {
            if (!isInApp) {
                return null;
            }
        }

        // Groups are keyed by hashCode, so two activities with equal hash codes would share one
        // group of layers.
        String key2 = activity.hashCode() + "";
        HashMap<String, FrameLayout> adLayoutGroup = adLayoutCache.get(key2);
        // A cached group without this key falls through to the code at the end, which adds a new
        // layer for it.
        if (adLayoutGroup != null) {
            if (adLayoutGroup.containsKey(key))
                return adLayoutGroup.get(key);
        } else {
            adLayoutGroup = new HashMap<String, FrameLayout>();

            FrameLayout activityLayout = new FrameLayout(activity);
            FrameLayout.LayoutParams param1
                    = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            activityLayout.setTag(NativeStringDecoder.decode(new byte[]{}, 199));
            // Each addContentView puts the layer above the ones added before it, so the order of
            // these blocks sets which layer draws on top.
            activity.addContentView(activityLayout, param1);
            adLayoutGroup.put(NativeStringDecoder.decode(new byte[]{}, 14), activityLayout);

            FrameLayout interstitialOverlayLayout = new FrameLayout(activity);
            FrameLayout.LayoutParams param2
                    = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            param2.gravity = Gravity.BOTTOM | Gravity.CENTER;
            interstitialOverlayLayout.setTag(StringDecoder.decode(new byte[]{}, 80));
            activity.addContentView(interstitialOverlayLayout, param2);

            // Two names point to the same layer, so views attached under either name share one
            // container.
            adLayoutGroup.put(StringDecoder.decode(new byte[]{}, 251), interstitialOverlayLayout);
            adLayoutGroup.put(StringDecoder.decode(new byte[]{}, 79), interstitialOverlayLayout);

            FrameLayout leftBannerLayout = new FrameLayout(activity);
            leftBannerLayout.setTag(NativeStringDecoder.decode(new byte[]{}, 124));
            WindowManager windowManager = (WindowManager) PlatformValues.service(activity, StringDecoder.decode(new byte[]{}, 162), WindowManager.class);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            // Using the shorter and longer sides makes the result the same in portrait and
            // landscape. For 1600x1800 the ratio is about 0.889, above 0.8, so bannerHeight
            // becomes 1800*3/5 = 1080; for 1080x1920 (ratio 0.5625) it is 1152 only when the
            // cutout index is 0, and -1 otherwise.
            int min = Math.min(displayMetrics.heightPixels, displayMetrics.widthPixels);
            int max = Math.max(displayMetrics.heightPixels, displayMetrics.widthPixels);
            float ratio = ((float) min) / ((float) max);
            if (ratio > 0.8) {
                this.bannerHeight = (max * 3) / 5;
            } else if (AppConfig.getInstance().getCutoutIndex() == 0) {
                this.bannerHeight = (max * 3) / 5;
            } else {
                this.bannerHeight = -1;
            }
            String tag = NativeStringDecoder.decode(new byte[]{}, 193) + this.bannerHeight
                    + NativeStringDecoder.decode(new byte[]{}, 0) + displayMetrics.heightPixels;
            LogUtil.info(NativeStringDecoder.decode(new byte[]{}, 190), tag);
            FrameLayout.LayoutParams param3
                    = new FrameLayout.LayoutParams(this.bannerHeight, FrameLayout.LayoutParams.WRAP_CONTENT);
            param3.gravity = Gravity.BOTTOM | Gravity.CENTER;
            activity.addContentView(leftBannerLayout, param3);

            adLayoutGroup.put(StringDecoder.decode(new byte[]{}, 106), leftBannerLayout);
            adLayoutGroup.put(NativeStringDecoder.decode(new byte[]{}, 225), leftBannerLayout);


            FrameLayout adMainLayout = new FrameLayout(activity);
            FrameLayout.LayoutParams param4
                    = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            adMainLayout.setTag(NativeStringDecoder.decode(new byte[]{}, 234));
            activity.addContentView(adMainLayout, param4);
            adLayoutGroup.put(NativeStringDecoder.decode(new byte[]{}, 185), adMainLayout);
            adLayoutGroup.put(StringDecoder.decode(new byte[]{}, 46), adMainLayout);

            FrameLayout suspensionLayout = new FrameLayout(activity);
            FrameLayout.LayoutParams param5
                    = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            suspensionLayout.setTag(NativeStringDecoder.decode(new byte[]{}, 67));
            activity.addContentView(suspensionLayout, param5);

            adLayoutGroup.put(StringDecoder.decode(new byte[]{}, 0), suspensionLayout);
            adLayoutGroup.put(StringDecoder.decode(new byte[]{}, 234), suspensionLayout);

            // The group is cached before the lookup below, so a fall-through to the end adds to
            // the group already stored.
            adLayoutCache.put(key2, adLayoutGroup);

            // A key that is one of the five built-in names returns here; any other key goes on to
            // get a layer of its own.
            if (adLayoutGroup.get(key) != null) {
                return adLayoutGroup.get(key);
            }
        }


        //保障创建新的层级（空白组件)

        FrameLayout layout = new FrameLayout(activity);
        FrameLayout.LayoutParams LayoutParams
                = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // The new layer carries its key as tag, is added above every existing layer and is stored
        // so later calls reuse it.
        layout.setTag(key);
        activity.addContentView(layout, LayoutParams);
        adLayoutGroup.put(key, layout);

        adLayoutCache.put(key2, adLayoutGroup);

        return layout;
    }

    /**
     * Acts only when state is 0 and sets state to 1 at once. If either banner layer already holds
     * children, hideAdLayout is called instead and puts state back to 0, so the ad layer and a
     * filled banner are not shown together. Otherwise the ad layer gets WRAP_CONTENT height and
     * the saved width, or bannerHeight when none is saved.
     */
    public void showAdLayout() {
        if (state == 1) {
            return;
        }
        LogUtil.info(NativeStringDecoder.decode(new byte[]{}, 15), NativeStringDecoder.decode(new byte[]{}, 68));
        state = 1;
        MainThreadRunner.runOnMain(new Runnable() {
            @Override
            public void run() {
                FrameLayout leftBannerLayout = AdManager.this.getAdLayout(NativeStringDecoder.decode(new byte[]{}, 170));
                FrameLayout rightBannerLayout = getAdLayout(StringDecoder.decode(new byte[]{}, 186));
                if ((leftBannerLayout != null && leftBannerLayout.getChildCount() > 0)
                        || (rightBannerLayout != null && rightBannerLayout.getChildCount() > 0)) {
                    AdManager.this.hideAdLayout();
                } else {
                    FrameLayout adLayout = AdManager.this.getAdLayout(NativeStringDecoder.decode(new byte[]{}, 47));
                    if (adLayout != null) {
                        int layoutMode = AdManager.this.getLayoutModeValue();
                        if (layoutMode != 1) {
                            if (layoutMode == 2) {
                                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) adLayout.getLayoutParams();
                                lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                                // If hideAdLayout saved 1152, the layer comes back at 1152 wide;
                                // with nothing saved (-3) it falls back to bannerHeight. The saved
                                // width is then cleared to -3.
                                lp.width = AdManager.getLayoutWidth(AdManager.this) != -3 ? AdManager.getLayoutWidth(AdManager.this) : AdManager.getBannerHeight(AdManager.this);
                                AdManager.setLayoutWidth(AdManager.this, -3);
                                adLayout.setLayoutParams(lp);
                            }
                            adLayout.setVisibility(View.VISIBLE);
                        } else {
                            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) adLayout.getLayoutParams();
                            String tag = StringDecoder.decode(new byte[]{}, 221) + AdManager.getBannerHeight(AdManager.this)
                                    + StringDecoder.decode(new byte[]{}, 207) + lp.width
                                    + StringDecoder.decode(new byte[]{}, 220) + AdManager.getLayoutWidth(AdManager.this);
                            LogUtil.info(NativeStringDecoder.decode(new byte[]{}, 98), tag);
                            lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                            lp.width = AdManager.getLayoutWidth(AdManager.this) != -3 ? AdManager.getLayoutWidth(AdManager.this) : AdManager.getBannerHeight(AdManager.this);
                            AdManager.setLayoutWidth(AdManager.this, -3);
                            adLayout.setLayoutParams(lp);
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the banner layer, either by making it visible or in mode 1 by restoring -1 by -1
     * (MATCH_PARENT both ways). If the banner then holds children while state is 1, the ad layer
     * is hidden so both are not shown at once.
     */
    public void showBannerLayout() {
        MainThreadRunner.runOnMain(new Runnable() {
            @Override
            public void run() {
                FrameLayout bannerLayout = getAdLayout(StringDecoder.decode(new byte[]{}, 166));
                if (bannerLayout == null) {
                    return;
                }
                if (layoutMode != 1) {
                    bannerLayout.setVisibility(View.VISIBLE);
                    bannerLayout.requestLayout();
                } else {
                    ViewGroup.LayoutParams lp = bannerLayout.getLayoutParams();
                    lp.height = -1;
                    lp.width = -1;
                    bannerLayout.setLayoutParams(lp);
                }
                if (bannerLayout.getChildCount() > 0
                        && getState() == 1) {
                    AdManager.this.hideAdLayout();
                }
            }
        });
    }

    /**
     * The first log line runs on every call, even when state is already 0 and nothing else
     * happens. The width is saved only when none is saved yet, so a layer already shrunk to 1
     * cannot overwrite a width saved earlier.
     */
    public void hideAdLayout() {
        LogUtil.info(NativeStringDecoder.decode(new byte[]{}, 222), StringDecoder.decode(new byte[]{}, 157));
        if (state == 0) {
            return;
        }
        LogUtil.info(NativeStringDecoder.decode(new byte[]{}, 29), NativeStringDecoder.decode(new byte[]{}, 76));
        state = 0;
        MainThreadRunner.runOnMain(new Runnable() {
            public void run() {
                FrameLayout bannerLayout = AdManager.this.getAdLayout(NativeStringDecoder.decode(new byte[]{}, 100));
                if (bannerLayout != null) {
                    int layoutMode = AdManager.this.getLayoutModeValue();
                    if (layoutMode != 1) {
                        if (layoutMode == 2) {
                            ViewGroup.LayoutParams lp = bannerLayout.getLayoutParams();
                            if (AdManager.getLayoutWidth(AdManager.this) == -3) {
                                setLayoutWidth(AdManager.this, lp.width);
                            }
                            lp.height = 1;
                            lp.width = 1;
                            bannerLayout.setLayoutParams(lp);
                        }
                        bannerLayout.setVisibility(View.GONE);

                    } else {
                        ViewGroup.LayoutParams lp = bannerLayout.getLayoutParams();
                        if (AdManager.getLayoutWidth(AdManager.this) == -3) {
                            setLayoutWidth(AdManager.this, lp.width);
                        }
                        lp.height = 1;
                        lp.width = 1;
                        bannerLayout.setLayoutParams(lp);
                    }
                }
            }
        });
    }

    /**
     * Removes the item from the map and releases it; for two native formats NativeDispatcher also
     * destroys its native ad for that id. A null item does nothing.
     */
    public void removeAd(AdItem adItem) {
        if (adItem != null) {
            int id = adItem.getId();
            if (adItems.containsKey(id)) {
                adItems.remove(id);
            }
            String type = adItem.getType();
            if (type.equalsIgnoreCase(AdFormats.FORMAT_108417)
                    || type.equalsIgnoreCase(AdFormats.FORMAT_115328330)) {
                NativeDispatcher.getInstance().destroyNative(id);
            }
            adItem.release();
        }
    }

    /**
     * Sweeps items whose status is DONE or TIMEOUT, releasing each before removing it through the
     * iterator. ConcurrentHashMap's iterator tolerates concurrent changes, and the lock also holds
     * off loadAd, which stores new items under the same monitor.
     */
    public void clearExpiredAds() {
        synchronized (this) {
            Set<Integer> keys = ((AbstractMap<Integer, AdItem>) adItems).keySet();
            Iterator<Integer> iterator = keys.iterator();
            while (iterator.hasNext()) {
                Integer key = iterator.next();
                AdItem item = adItems.get(key);
                if (item != null) {
                    if (item.getStatus() == AdItem.STATUS_DONE
                            || item.getStatus() == AdItem.STATUS_TIMEOUT) {
                        item.release();
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Asks NativeDispatcher whether the item's ad is attached.
     */
    public boolean canShowAd(AdItem adItem) {
        return NativeDispatcher.getInstance().isAdAttached(adItem);
    }

    /**
     * Updates the stored item with the same id from the incoming one; an unknown id does nothing.
     * For three native formats that already have a holder, only NativeDispatcher's state is
     * updated; everything else goes to the adapter's closeAD, and a missing adapter is just
     * logged. The first format is compared ignoring case, the other two exactly.
     */
    public void closeAdInternal(AdItem ad) {
        String msg = NativeStringDecoder.decode(new byte[]{}, 60) + ad;
        LogUtil.info(StringDecoder.decode(new byte[]{}, 218), msg);
        AdItem item = findAdItemById(ad.getId());
        if (item != null) {
            item.update(ad);

            String adapterName = item.getAdapterName();
            BaseAdAdapter adapter = findAdProvider(adapterName);
            StringBuilder builder = new StringBuilder();
            TextDecoder.appendValue(new byte[]{}, 170, builder, adapterName);
            String msg2 = builder.append(NativeStringDecoder.decode(new byte[]{}, 164)).append(ad.getAdKey())
                    .append(StringDecoder.decode(new byte[]{}, 128)).append(ad.getType())
                    .append(NativeStringDecoder.decode(new byte[]{}, 140)).append(ad.layoutName()).toString();
            LogUtil.info(NativeStringDecoder.decode(new byte[]{}, 135), msg2);
            if ((item.getType().equalsIgnoreCase(AdFormats.FORMAT_108417)
                    || TextUtils.equals(item.getType(), AdFormats.FORMAT_115328330)
                    || TextUtils.equals(item.getType(), AdFormats.FORMAT_M1643404568))
                            && prepareAdHolder(ad) != null) {
                NativeDispatcher.getInstance().updateState(item.getId());
            } else {
                if (adapter != null) {
                    adapter.closeAD(item);
                } else {
                    StringBuilder builder1 = new StringBuilder();
                    String msg3 = TextDecoder.appendAndBuild(new byte[]{}, 135, builder1, adapterName);
                    LogUtil.info(NativeStringDecoder.decode(new byte[]{}, 75), msg3);
                }
            }


        }
    }

    /**
     * The item must already be stored by loadAd, or the call logs and returns false. After merging
     * the item, sweeping when more than 30 are stored, scheduling the probe and adjusting layer
     * gravity, a missing adapter marks the item with an error, destroys its native ad and returns
     * false. Two native formats, and a third format that already has a holder, are bound through
     * NativeDispatcher; everything else is marked loading and opened by the adapter on a posted
     * task, so true means only that the task was scheduled.
     */
    public boolean requestAd(final AdItem item, final ViewEventHandler callback) {
        final AdItem current = findAdItemById(item.getId());
        if (current == null) {
            LogUtil.error(StringDecoder.decode(new byte[]{}, 207), NativeStringDecoder.decode(new byte[]{}, 103));
            return false;
        }

        HashMap<String, String> params = current.getParams();

        if (!item.layoutName().equals(StringDecoder.decode(new byte[]{}, 47))) {
            DeviceInfo.setConfig(params);
        }

        current.update(item);

        String adapterName = current.getAdapterName();
        // With 31 stored items the sweep runs and drops those that are DONE or TIMEOUT before this
        // request goes on.
        if (adItems.size() > 30) {
            clearExpiredAds();
        }

        String msg = StringDecoder.decode(new byte[]{}, 106) + current;
        LogUtil.info(StringDecoder.decode(new byte[]{}, 198), msg);
        scheduleRuntimeProbe(current);

        final BaseAdAdapter adapter = findAdProvider(adapterName);
        String type = current.getType();
        adjustAdLayout(current);
        if (adapter == null) {
            current.setError("", NativeStringDecoder.decode(new byte[]{}, 68) + adapterName);
            StringBuilder builder = new StringBuilder();
            String msg2 = TextDecoder.appendAndBuild(new byte[]{}, 56, builder, adapterName);
            LogUtil.info(NativeStringDecoder.decode(new byte[]{}, 132), msg2);
            NativeDispatcher.getInstance().destroyNative(current.getId());
            return false;
        }

        if (type.equalsIgnoreCase(AdFormats.FORMAT_108417)
                || type.equalsIgnoreCase(AdFormats.FORMAT_115328330)) {
            return NativeDispatcher.getInstance().bindAd(current, callback);
        }

        // prepareAdHolder is evaluated first, so its logging and attachTo run for every type that
        // gets here, even when the type check after it fails.
        if (prepareAdHolder(item) != null
                && TextUtils.equals(AdFormats.FORMAT_M1643404568, current.getType())) {
            return NativeDispatcher.getInstance().bindAd(current, callback);
        }

        current.beginLoad();
        current.markLoading();
        MainThread2.post2(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    adapter.openAD(current, callback);
                } else {
                    adapter.openAD(current, createAdCallback(current));
                }
            }
        });
        return true;
    }

    /**
     * Same as requestAd with the given callback.
     */
    public boolean showAd(AdItem item, ViewEventHandler callback) {
        return requestAd(item, callback);
    }

    /**
     * The returned container resolves its parent layer from the item's layout name each time it is
     * asked. handleViewEvent resets the item's view for two types and one layout name, then
     * attaches the view into the layer named by the event through the shared instance.
     */
    public ViewEventHandler createAdCallback(final AdItem item) {
        return new AdViewContainer() {
            @Override
            public Activity getActivity() {
                return getCurrentActivity();
            }

            @Override
            public ViewGroup getParent() {
                return AdManager.this.getAdLayout(item.layoutName());
            }

            @Override
            public void handleViewEvent(View view, String layoutName) {
                if (item != null && (item.getType().equals(StringDecoder.decode(new byte[]{}, 46))
                        || item.getType().equals(StringDecoder.decode(new byte[]{}, 219))
                        || item.layoutName().equals(StringDecoder.decode(new byte[]{}, 67)))) {
                    item.resetView();
                }
                AdManager.sharedInstance().attachViewToLayout(view, layoutName);
            }
        };
    }

    /**
     * Returns 0 for an unknown or negative id, otherwise the item's own load state.
     */
    public int getAdLoadState(int i) {
        AdItem item = findAdItemById(i);
        if (item != null) {
            return item.getLoadState();
        }
        return 0;
    }

    /**
     * An empty or null string returns null before parsing; otherwise the lookup also applies the
     * parsed map when it has more than five entries.
     */
    public AdItem findAdItemByString(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return findAdItem(ValueUtils.parseJsonToMap(str), true);
    }

    /**
     * After finding the item, and applying the map if it has more than five entries, asks its
     * adapter on the main thread to check the ad; an unknown adapter is only logged.
     */
    public void checkAd(String s) {
        HashMap<String, String> map = ValueUtils.parseJsonToMap(s);
        final AdItem adItem = getAdItemFromMap(map);
        if (adItem != null) {
            synchronized (this) {
                MainThreadRunner.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        String adapterName = adItem.getAdapterName();
                        BaseAdAdapter adapter = findAdProvider(adapterName);

                        if (adapter != null) {
                            adapter.checkAD(adItem);
                        } else {
                            StringBuilder builder = new StringBuilder();
                            String msg = TextDecoder.appendAndBuild(new byte[]{}, 185, builder, adapterName);
                            LogUtil.info(NativeStringDecoder.decode(new byte[]{}, 240), msg);
                        }
                    }
                });
            }
        }
    }

    /**
     * Picks the adapter by the settings' second value; true only means the load was posted to the
     * main thread, and false means no adapter matched.
     */
    public boolean requestAdSource(SettingsStore settings) {
        String key = settings.getSecondSetting();
        final BaseAdAdapter adapter = findAdProvider(key);
        if (adapter != null) {
            MainThreadRunner.runOnMain(new Runnable() {
                public void run() {
                    adapter.loadAdSource(settings);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * parseParams decides whether the request is valid; an invalid one stores nothing. The item is
     * put in adItems before the main-thread task, so lookups by id find it straight away. With no
     * matching adapter, the item gets a load error but stays stored.
     */
    public void loadAd(String s) {
        final AdItem adItem = new AdItem();
        if (adItem.parseParams(s)) {
            synchronized (this) {
                adItems.put(adItem.getId(), adItem);
                MainThreadRunner.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        String adapterName = adItem.getAdapterName();
                        BaseAdAdapter adapter = findAdProvider(adapterName);
                        if (adapter != null) {
                            // Three formats are matched exactly and one by contains, so any type
                            // that merely includes that value also gets the listener.
                            if (adItem.getType().equals(AdFormats.FORMAT_M1643404568)
                                    || adItem.getType().equals(AdFormats.FORMAT_108417)
                                    || adItem.getType().contains(AdFormats.FORMAT_115328330)
                                    || adItem.getType().equals(AdFormats.FORMAT_3091780)) {
                                adItem.setLoadListener(new AdItem.LoadListener() {
                                    @Override
                                    public void onLoaded(AdDataBase adData) {
                                        // This stored AdDataBase is what prepareAdHolder later
                                        // reads back by id, which links a finished load to
                                        // requestAd and closeAdInternal.
                                        NativeDispatcher.getInstance().putProperty(adItem.getId(), adData);
                                        StringBuilder builder1 = new StringBuilder()
                                                .append(StringDecoder.decode(new byte[]{}, 72));
                                        String msg = TextDecoder.appendAdAndBuild(adItem, builder1);
                                        LogUtil.info(StringDecoder.decode(new byte[]{}, 106), msg);
                                    }

                                    @Override
                                    public void onFailed(String code, String message) {
                                        StringBuilder builder1 = new StringBuilder()
                                                .append(StringDecoder.decode(new byte[]{}, 54));
                                        String msg = TextDecoder.appendAdAndBuild(adItem, builder1);
                                        LogUtil.info(StringDecoder.decode(new byte[]{}, 93), msg);
                                    }
                                });
                            }
                            // The item is marked requested before the adapter's loadAD, and the
                            // request is counted per type in AdTypeStats after it.
                            adItem.markRequested();
                            adapter.loadAD(adItem);
                            AdTypeStats.getInstance().recordRequest(adItem.getType());
                        } else {
                            adItem.setLoadError("", StringDecoder.decode(new byte[]{}, 155) + adapterName);
                            StringBuilder builder = new StringBuilder();
                            String msg = TextDecoder.appendAndBuild(new byte[]{}, 243, builder, adapterName);
                            LogUtil.info(NativeStringDecoder.decode(new byte[]{}, 154), msg);
                        }
                    }
                });
            }
        }
    }

    /**
     * Passes the string to NativeDispatcher as the placement; setAdPosition also ends up here.
     */
    public void reportEvent(String s) {
        NativeDispatcher.getInstance().setPlacement(s);
    }

    /**
     * Clears the list and reads asset entries from an index file whose name comes from
     * ConfigManager. Each entry's text is parsed as an XML document, and the text of the first
     * element with one fixed tag name is taken as a class name, skipping duplicates. If listing
     * fails the list stays empty; a parse failure ends the loop but keeps the names already found.
     */
    public void loadPluginClassNames() {
        pluginClassNames.clear();
        List<String> plugins = null;
        try {
            String indexFile = ConfigManager.shared().decodeString(NativeStringDecoder.decode(new byte[]{}, 145));
            plugins = AssetConfigLoader.listConfigEntries(application, indexFile);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        String tag = StringDecoder.decode(new byte[]{}, 26);
        try {
            LogUtil.error(tag, NativeStringDecoder.decode(new byte[]{}, 189) + plugins.size());
            for (int i = 0; i < plugins.size(); i++) {
                String plugin = plugins.get(i);
                //解析xml
                DocumentBuilderFactory factory = DocumentBuilderFactory
                        .newInstance();
                DocumentBuilder dombuilder;

                dombuilder = factory.newDocumentBuilder();

                // getBytes uses the platform's default charset, which the parser then reads as the
                // XML's encoding source.
                InputStream apkStream = new ByteArrayInputStream(plugin.getBytes());

                Document doc = dombuilder.parse(apkStream);
                Element root = doc.getDocumentElement();
                if (null != root) {
                    Element e = (Element) root.getElementsByTagName(NativeStringDecoder.decode(new byte[]{}, 104)).item(0);
                    if (null != e) {
                        if (!pluginClassNames.contains(e.getTextContent())) {
                            pluginClassNames.add(e.getTextContent());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the holder that loadAd's listener stored under this id and, if found, attaches the
     * holder's item to ad so later steps see its data. It returns null both for a null ad and for
     * an id with no stored holder.
     */
    public AdDataBase prepareAdHolder(AdItem ad) {
        if (ad != null) {
            String msg = StringDecoder.decode(new byte[]{}, 250) + ad.getId()
                    + NativeStringDecoder.decode(new byte[]{}, 147) + ad.getType();
            LogUtil.warning(StringDecoder.decode(new byte[]{}, 7), msg);
            AdDataBase adHolder =
                    (AdDataBase) (NativeDispatcher.getInstance()).getProperty(ad.getId());
            if (adHolder != null) {
                AdItem adItem = adHolder.getAdParam();
                adItem.attachTo(ad);
            }
            return adHolder;
        }
        LogUtil.info(NativeStringDecoder.decode(new byte[]{}, 214), StringDecoder.decode(new byte[]{}, 78));
        return null;
    }

    /**
     * Puts the view into the named layer of the current activity, doing nothing when no layer is
     * available. All layers except two are cleared first, so those two collect several views. Two
     * other names get the view's own FrameLayout params or MATCH_PARENT by WRAP_CONTENT centred,
     * and two more get an empty click listener.
     */
    public void attachViewToLayout(View view, String layout) {
        FrameLayout container = getAdLayout(layout);
        if (container != null) {
            if (!NativeStringDecoder.decode(new byte[]{}, 130).equals(layout)
                    && !StringDecoder.decode(new byte[]{}, 104).equals(layout)) {
                container.removeAllViews();
            }
            if (!StringDecoder.decode(new byte[]{}, 14).equals(layout)
            && !StringDecoder.decode(new byte[]{}, 149).equals(layout)
                    ) {
                if (StringDecoder.decode(new byte[]{}, 156).equals(layout)
                        || StringDecoder.decode(new byte[]{}, 187).equals(layout)) {
                    // consume clicks so they do not reach views underneath
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
            } else {
                try {
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    // Params of another type make this cast throw; the exception is caught and
                    // logged, and the view is still added below.
                    FrameLayout.LayoutParams param
                            = (FrameLayout.LayoutParams) lp;
                    if (param == null) {
                        param = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        param.gravity = Gravity.CENTER;
                    }
                    view.setLayoutParams(param);
                } catch (Exception e) {
                    String msg = e.getMessage();
                    LogUtil.warning(NativeStringDecoder.decode(new byte[]{}, 2), msg);
                }
            }
            // If the view already sits inside a parent, that parent is added instead, carrying the
            // view with it.
            View current = (View) view.getParent();
            container.addView(current != null ? current : view);
        }
    }

    /**
     * NativeCore.buildQuery merges the string with the position and size into JSON. Only when that
     * JSON has one required key is an AdItem built and its holder looked up; the new item is not
     * put in adItems and only serves to find and attach the holder. Without the key the input is
     * logged and null is returned.
     */
    public AdDataBase createAdItem(String s, int x, int y, int width, int height) {
        HashMap<String, String> map = ValueUtils.parseJsonToMap(NativeCore.buildQuery(s, x, y, width, height, 0));
        boolean valid = map.containsKey(StringDecoder.decode(new byte[]{}, 102));
        if (valid) {
            AdItem ad = new AdItem(map);
            return prepareAdHolder(ad);
        } else {
            StringBuilder builder = new StringBuilder();
            String msg = TextDecoder.appendValueAndBuild(new byte[]{}, 53, builder, s);
            LogUtil.info(StringDecoder.decode(new byte[]{}, 160), msg);
            return null;
        }
    }
}
