/*
 * Fans analytics calls out to every AnalyticsListener the hub holds. The list is filled in
 * applicationAttachBaseContext, which parses XML config entries, takes one class name from each,
 * and reflectively creates each class that extends AnalyticsListener. Calls made before that reach
 * no listener. Most methods pass their arguments unchanged to each listener in list order. The
 * event, level and player-level paths also call recordLocal, and init sends startup events once
 * per hub instance.
 */
package analytics.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garrilix.DeviceInfo;
import com.y.nativecodec.NativeStringDecoder;

import app.config3.ConfigManager;
import app.event.config.SdkManager;
import app.singleton.Singleton;

import ads.mediation.logging.AssetConfigLoader;
import ads.mediation.logging.MmkvStore;
import ads.mediation.logging.UsageTimer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class AnalyticsHub extends Singleton {
    /**
     * Filled only by loadListener, and the order of adding is the order every dispatch loop
     * follows.
     */
    private final List<AnalyticsListener> listeners = new ArrayList();
    /**
     * -1 means not yet checked, 0 means the check started and did not succeed, and 1 means the SDK
     * manager was obtained.
     */
    private int sdkState = -1;
    /**
     * Makes init run its listener calls and startup events only once.
     */
    private boolean initialized = false;

    // Collects listener class names from the configured XML entries and instantiates them.
    private void loadListeners(Context context) {
        // Collects class names without duplicates, so a class named in two entries is created only
        // once, and loading starts only after all entries are parsed.
        ArrayList arrayList = new ArrayList();
        try {
            // A null or empty entry list skips parsing, so no listener is loaded and every later
            // dispatch does nothing.
            List<String> listConfigEntries = AssetConfigLoader.listConfigEntries(context, ConfigManager.shared().decodeString(app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 39)));
            if (listConfigEntries != null && listConfigEntries.size() != 0) {
                for (String str : listConfigEntries) {
                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    factory.setExpandEntityReferences(false);
                    // Each entry string is parsed as a whole XML document from its bytes in the
                    // platform default charset, and only the first element with the decoded tag
                    // name supplies a class name.
                    Element documentElement = factory.newDocumentBuilder().parse(new ByteArrayInputStream(str.getBytes())).getDocumentElement();
                    if (documentElement != null) {
                        Element element = (Element) documentElement.getElementsByTagName(NativeStringDecoder.decodeString(new byte[]{}, 192)).item(0);
                        if (element != null && !arrayList.contains(element.getTextContent())) {
                            arrayList.add(element.getTextContent());
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e2) {
            e2.printStackTrace();
        } catch (SAXException e3) {
            e3.printStackTrace();
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            loadListener((String) it.next(), context);
        }
    }

    private void loadListener(String str, Context context) {
        if (str == null) {
            return;
        }
        ClassLoader classLoader = getClass().getClassLoader();
        try {
            Class loadClass = classLoader.loadClass(str);
            Class<AnalyticsListener> cls = AnalyticsListener.class;
            // Classes that do not extend AnalyticsListener are skipped. newInstance needs an
            // accessible no-argument constructor. Any failure, such as a missing class or a
            // throwing constructor, is swallowed and only that name is skipped.
            if (cls.isAssignableFrom(loadClass)) {
                AnalyticsListener newInstance = cls.cast(loadClass.newInstance());
                this.listeners.add(newInstance);
            }
        } catch (Exception unused) {
        }
    }

    public static AnalyticsHub getInstance() {
        return (AnalyticsHub) Singleton.getInstance(AnalyticsHub.class);
    }

    // Checks once whether the SDK instance can be obtained; the event arguments are not used.
    public void recordLocal(String str, HashMap<String, String> hashMap) {
        // The state moves to 0 before the attempt, so if getInstance throws it stays 0 and the
        // check is never retried; only success sets 1.
        if (this.sdkState == -1) {
            this.sdkState = 0;
            try {
                SdkManager.getInstance();
                this.sdkState = 1;
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Plain forwarding with no try/catch, so an exception from one listener stops the listeners
     * after it; the other pure forwarders below behave the same way.
     */
    public void activityOnActivityResult(Activity activity, int i, int i2, Intent data) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onActivityResult(activity, i, i2, data);
        }
    }

    public void activityOnCreate(Activity activity) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onCreate(activity);
        }
    }

    public void activityOnDestroy(Activity activity) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onDestroy(activity);
        }
    }

    public void activityOnPause(Activity activity) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onPause(activity);
        }
    }

    public void activityOnResume(Activity activity) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onResume(activity);
        }
    }

    /**
     * Listeners are loaded here, so this must come before all other dispatch. Each call adds
     * another set of instances, because the list is never cleared. The context argument is not
     * used; listeners receive the application.
     */
    public void applicationAttachBaseContext(Application application, Context context) {
        loadListeners(application);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).applicationAttachBaseContext(application);
        }
    }

    public void applicationOnCreate(Application application) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).applicationOnCreate(application);
        }
    }

    /**
     * Forwards only; recordLocal is not called for bonus, buy, pay, use or the profile and page
     * calls.
     */
    public void bonus(double d, int i) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).bonus(d, i);
        }
    }

    public void bonus(String str, int i, double d, int i2) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).bonus(str, i, d, i2);
        }
    }

    public void buy(String str, int i, double d) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).buy(str, i, d);
        }
    }

    /**
     * Names that are empty or lack the decoded prefix go to each listener's two-argument event and
     * then to recordLocal. Prefixed names go instead to the map overload with session-time values,
     * and listeners never see the two-argument call. Above 40 seconds, one key gets "40" and
     * another a fixed decoded value; at 40 or below, a third key holds the real count. A fourth
     * key always holds the real count, so 90 seconds gives "40" plus "90", and 25 seconds gives
     * "25" twice.
     */
    public void event(Context context, String str) {
        Iterator it;
        if (TextUtils.isEmpty(str) || !str.startsWith(NativeStringDecoder.decodeString(new byte[]{}, 204))) {
            it = this.listeners.iterator();
            while (it.hasNext()) {
                ((AnalyticsListener) it.next()).event(context, str);
            }
            recordLocal(str, (HashMap) null);
            return;
        }
        HashMap hashMap = new HashMap();
        int secondsSinceSessionStart = UsageTimer.getShared().secondsSinceSessionStart();
        if (secondsSinceSessionStart > 40) {
            hashMap.put(app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 66), "40");
            hashMap.put(app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 209), app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 6));
        } else {
            hashMap.put(app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 104), app.util.text.builder.TextBuilder.buildText(secondsSinceSessionStart, ""));
        }
        hashMap.put(app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 55), app.util.text.builder.TextBuilder.buildText(secondsSinceSessionStart, ""));
        event(context, str, (HashMap<String, String>) hashMap);
    }

    /**
     * A null value falls back to the single-name overload, including its prefix rerouting.
     * Otherwise recordLocal gets a one-entry map of the name to the value.
     */
    public void event(Context context, String str, String str2) {
        if (str2 == null) {
            event(context, str);
            return;
        }
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).event(context, str, str2);
        }
        HashMap hashMap = new HashMap(1);
        hashMap.put(str, str2);
        recordLocal(str, hashMap);
    }

    /**
     * Each listener receives its own copy of the caller's map, so a listener that changes its map
     * cannot affect the next listener or the caller. A null map throws NullPointerException from
     * the HashMap copy constructor.
     */
    public void event(Context context, String str, HashMap<String, String> hashMap) {
        HashMap hashMap2 = new HashMap(hashMap);
        for (AnalyticsListener next : this.listeners) {
            HashMap hashMap3 = new HashMap(hashMap2);
            next.event(context, str, hashMap3);
        }
        recordLocal(str, new HashMap(hashMap2));
    }

    /**
     * Unlike the event overloads, the caller's map instance goes to every listener unchanged, and
     * recordLocal is not called.
     */
    public void eventValue(Context context, String str, HashMap<String, String> hashMap, int i) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).eventValue(context, str, hashMap, i);
        }
    }

    /**
     * recordLocal gets the level name after a decoded prefix. The second argument goes only to
     * listeners, and finishLevel works the same way with its own prefix.
     */
    public void failLevel(String str, String str2) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).failLevel(str, str2);
        }
        recordLocal(app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 42) + str, (HashMap) null);
    }

    public void finishLevel(String str, String str2) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).finishLevel(str, str2);
        }
        recordLocal(NativeStringDecoder.decodeString(new byte[]{}, 181) + str, (HashMap) null);
    }

    /**
     * The boolean each listener's init returns is ignored. The first decoded event is sent only
     * while the stored integer read here is 0, after an integer is written to the store. The
     * second event is sent on every first init. Both events pass through event(Context, String),
     * so its prefix rule applies to them.
     */
    public void init(Context context) {
        if (!this.initialized) {
            this.initialized = true;
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((AnalyticsListener) it.next()).init(context);
            }
            if (MmkvStore.getInt(app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 212), 0) == 0) {
                MmkvStore.putInt(app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 218), 1);
                event(context, app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 9));
            }
            event(context, NativeStringDecoder.decodeString(new byte[]{}, 177));
        }
    }

    /**
     * The caller's map is filled in place when one is given, adding the wifi SSID, music volume,
     * charging plug type and battery level as strings. That same map goes to every listener, and
     * recordLocal is not called.
     */
    public void limitedEvent(Context context, String str, HashMap<String, String> hashMap) {
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        String wifiSsid = DeviceInfo.getWifiSsid();
        hashMap.put(app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 156), wifiSsid);
        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 207), "" + DeviceInfo.getMusicVolume());
        hashMap.put(app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 7), "" + DeviceInfo.getChargingPlugType());
        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 113), "" + DeviceInfo.getBatteryLevel());
        for (AnalyticsListener event : this.listeners) {
            event.event(context, str, hashMap);
        }
    }

    public void onPageEnd(String str) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onPageEnd(str);
        }
    }

    public void onPageStart(String str) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onPageStart(str);
        }
    }

    public void pay(double d, double d2, int i) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).pay(d, d2, i);
        }
    }

    public void pay(double d, String str, int i, double d2, int i2) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).pay(d, str, i, d2, i2);
        }
    }

    public void profileSignIn(String str) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).profileSignIn(str);
        }
    }

    public void profileSignIn(String str, String str2) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).profileSignIn(str, str2);
        }
    }

    public void profileSignOff() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).profileSignOff();
        }
    }

    public void setAccountId(String str) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).setAccountId(str);
        }
    }

    public void setFirstLaunchEvent(Context context, List<String> list) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).setFirstLaunchEvent(context, list);
        }
    }

    public void setOpenGLContext(GL10 gl10) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).setOpenGLContext(gl10);
        }
    }

    /**
     * The level number is appended to a decoded prefix for recordLocal, so level 3 gives that
     * prefix followed by "3".
     */
    public void setPlayerLevel(int i) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).setPlayerLevel(i);
        }
        recordLocal(app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 159) + i, (HashMap) null);
    }

    /**
     * Like setPlayerLevel, recordLocal gets the level name after its own decoded prefix.
     */
    public void startLevel(String str) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).startLevel(str);
        }
        recordLocal(app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 241) + str, (HashMap) null);
    }

    public void trackCustomParameter(String str) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).trackCustomParameter(str);
        }
    }

    public void use(String str, int i, double d) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).use(str, i, d);
        }
    }
}
