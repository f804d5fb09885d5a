/*
 * Forwards on/off signals with a source tag to registered listeners, taken from a broadcast
 * receiver and, when RomUtils.isOppo() is true, a secure-settings content observer. register hooks
 * both up once on the application context and unregister undoes it; nothing is reported before
 * register succeeds. Events are not debounced, so one change may reach a listener from more than
 * one path. The listener list and registered flag are guarded by the instance lock.
 */
package app.display.observer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import app.common.text.codec.strings.StringDecoder;
import app.device.RomUtils;
import app.ui.base2.AppHolder;
import com.y.nativecodec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过系统广播和设置项监听屏幕点亮状态的变化
 */
public class ScreenStateObserver {

    /**
     * SOURCE_SETTINGS is used both by the second receiver branch and by settingsObserver, so it
     * does not identify a single path.
     */
    public static final int SOURCE_BROADCAST = 1;
    public static final int SOURCE_SETTINGS = 2;
    public static final int SOURCE_EXTRA = 3;

    public interface Listener {
        void onChanged(boolean isScreenOn, int source);
    }

    /**
     * getMainHandler is public, so removeCallbacksAndMessages(null) in settingsObserver also drops
     * anything else posted to this handler.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static ScreenStateObserver getInstance() {
        return Holder.INSTANCE;
    }

    public static class Holder {
        public static final ScreenStateObserver INSTANCE = new ScreenStateObserver();

        private Holder() {}
    }

    private List<Listener> listeners;

    private boolean registered;

    private static final String[] exemptPackages = {};

    private ScreenStateObserver() {}

    private boolean isExempt(String packageName) {
        // One decoded package is exempt only when RomUtils.isOppo() is true; a null package name
        // matches nothing and is not exempt.
        if (StringDecoder.decodeString(new byte[]{}, 233).equals(packageName)
                && RomUtils.isOppo())
            return true;
        for (String pkg : exemptPackages) {
            if (pkg.equals(packageName))
                return true;
        }
        return false;
    }

    /**
     * 通过系统广播来监听屏幕点亮发生的变化
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // These early returns keep the comparisons below safe; any action other than the three
            // checked is ignored.
            if (intent == null)
                return;
            String action = intent.getAction();
            if (action == null)
                return;
            // This branch can only report true, never false.
            if (NativeStringDecoder.decodeString(new byte[]{}, 187).equals(action)) {
                // 来自豁免包名的广播不做通知
                String packageName = intent.getStringExtra(StringDecoder.decodeString(new byte[]{}, 90));
                if (!isExempt(packageName))
                    notifyListeners(true, SOURCE_BROADCAST);
            }
            else if (action.equals(StringDecoder.decodeString(new byte[]{}, 118))) {
                NativeStringDecoder.decodeString(new byte[]{}, 120);
                // A missing boolean extra reads as false, so this branch reports false by default.
                boolean isScreenOn = intent.getBooleanExtra(NativeStringDecoder.decodeString(new byte[]{}, 237), false);
                notifyListeners(isScreenOn, SOURCE_SETTINGS);
            }
            else if (action.equals(NativeStringDecoder.decodeString(new byte[]{}, 37))) {
                String ex1 = intent.getStringExtra(StringDecoder.decodeString(new byte[]{}, 104));
                // Reports true only on an exact match; a null or different extra produces nothing.
                if (ex1 != null && ex1.equals(StringDecoder.decodeString(new byte[]{}, 250))) {
                    notifyListeners(true, SOURCE_EXTRA);
                }
            }
        }

    };

    /**
     * 通过设置项的内容观察者监听屏幕状态的变化
     */
    private ContentObserver settingsObserver = new ContentObserver(null) {

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            // Built with no Handler, so onChange runs on the thread delivering the change rather
            // than the main thread; only URIs containing the decoded fragment cause a read.
            if (uri != null && uri.toString().contains(StringDecoder.decodeString(new byte[]{}, 30))) {
                try {
                    int state = Settings.Secure.getInt(AppHolder.AppContextHolder.getApplication().getContentResolver(),
                            StringDecoder.decodeString(new byte[]{}, 222));
                    // Value -1 reports true and 0 reports false; any other value, or a missing
                    // setting caught below, reports nothing.
                    if (state == -1) {
                        notifyListeners(true, SOURCE_SETTINGS);
                    }
                    else if (state == 0) {
                        // On API 29 and up with RomUtils.isOppo() true, false reports are
                        // coalesced on the main thread: zeros at 0 ms and 60 ms yield one callback
                        // at 160 ms.
                        if (Build.VERSION.SDK_INT >= 29 && RomUtils.isOppo()) {
                            // 取消之前的延迟通知，100ms后再通知
                            getMainHandler().removeCallbacksAndMessages(null);
                            getMainHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    notifyListeners(false, SOURCE_SETTINGS);
                                }
                            }, 100);
                        }
                        else {
                            notifyListeners(false, SOURCE_SETTINGS);
                        }
                    }
                } catch (Settings.SettingNotFoundException e) {

                }
            }
        }
    };

    /**
     * The ArrayList keeps insertion order and duplicates, so a listener added twice is called
     * twice and removeListener drops one copy per call.
     */
    private synchronized void notifyListeners(boolean isScreenOn, int source) {
        if (listeners == null)
            return;
        for (Listener listener : listeners) {
            listener.onChanged(isScreenOn, source);
        }
    }

    public synchronized void addListener(Listener listener) {
        if (listener == null)
            return;
        if (listeners == null)
            listeners = new ArrayList<>();
        listeners.add(listener);
    }

    public synchronized void removeListener(Listener listener) {
        if (listener == null)
            return;
        if (listeners != null)
            listeners.remove(listener);
    }

    public synchronized void register() {
        // registered stays false when no application is available, so a later call can retry; it
        // is set true even if a registration below throws.
        if (registered)
            return;
        Context context = AppHolder.AppContextHolder.getApplication();
        if (context == null)
            return;
        if (context.getApplicationContext() != null)
            context = context.getApplicationContext();
        IntentFilter filter = new IntentFilter();
        // One action is always filtered and at most one more is added depending on the ROM check,
        // tried in this order.
        filter.addAction(StringDecoder.decodeString(new byte[]{}, 204));
        if (RomUtils.isUnnamedEmui()) {
            filter.addAction(StringDecoder.decodeString(new byte[]{}, 202));
        }
        else if (RomUtils.isOppo()) {
            filter.addAction(StringDecoder.decodeString(new byte[]{}, 37));
        }
        try {
            context.registerReceiver(receiver, filter);
        } catch (Throwable t) {

        }
        // The observer covers the parsed URI and its descendants.
        if (RomUtils.isOppo()) {
            try {
                context.getContentResolver().registerContentObserver(Uri.parse(NativeStringDecoder.decodeString(new byte[]{}, 143)),
                        true, settingsObserver);
            } catch (Throwable t) {
                // ignore in order to robustness
            }
        }
        registered = true;
    }

    public synchronized void unregister() {
        if (!registered)
            return;
        Context context = AppHolder.AppContextHolder.getApplication();
        if (context.getApplicationContext() != null)
            context = context.getApplicationContext();
        try {
            context.unregisterReceiver(receiver);
        } catch (Throwable t) {
            // ignore in order to robustness
        }
        // Mirrors the check in register, so the observer is removed only where it was added;
        // failures are swallowed and registered is cleared regardless.
        if (RomUtils.isOppo()) {
            try {
                context.getContentResolver().unregisterContentObserver(settingsObserver);
            } catch (Throwable t) {
                // ignore in order to robustness
            }
        }
        registered = false;
    }

}
