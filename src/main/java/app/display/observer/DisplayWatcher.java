/*
 * Merges two signal paths into one callback: a broadcast receiver matching two decoded actions,
 * and a DisplayManager listener that reads each changed display's state. Both paths feed
 * dispatchDebounced, so one change seen by both sources reaches listeners once. Listeners may be
 * added before or after start and live in a set guarded by the instance lock.
 */
package app.display.observer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.view.Display;

import app.common.text.codec.strings.StringDecoder;
import app.logging.Logger2;
import com.y.nativecodec.NativeStringDecoder;

import java.util.HashSet;
import java.util.Set;
import com.y.b.PlatformValues;

public class DisplayWatcher {

    /**
     * A repeat of the same state must arrive strictly more than this many milliseconds after the
     * previous one to be passed on; exactly 500 is dropped.
     */
    private static final int DEBOUNCE_MS = 500;

    public interface DisplayStateListener {
        void onChanged(boolean isScreenOn);
    }

    public static DisplayWatcher getInstance() {
        return Holder.INSTANCE;
    }

    public static class Holder {
        public static final DisplayWatcher INSTANCE = new DisplayWatcher();

        private Holder() {}
    }

    private boolean started;
    private Set<DisplayStateListener> listeners;
    private DisplayManager displayManager;

    private DisplayWatcher() {}

    /**
     * The two actions compared here are the same decoded strings added to the filter in start, so
     * both places must change together.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger2.logInfo(StringDecoder.decodeString(new byte[]{}, 50), StringDecoder.decodeString(new byte[]{}, 163) + action);
            if (StringDecoder.decodeString(new byte[]{}, 162).equals(action)) {
                dispatchDebounced(false);
            } else if (StringDecoder.decodeString(new byte[]{}, 126).equals(action)) {
                dispatchDebounced(true);
            }
        }
    };

    /**
     * Separate stamps for on and off, so an off followed by an on within 500 ms still notifies
     * both.
     */
    private volatile long lastOnTime;
    private volatile long lastOffTime;

    private final DisplayManager.DisplayListener displayListener =
            new DisplayManager.DisplayListener() {
                @Override
                public void onDisplayAdded(int displayId) {

                }

                @Override
                public void onDisplayRemoved(int displayId) {

                }

                @Override
                public void onDisplayChanged(int displayId) {
                    // displayManager is only set in start; display states other than STATE_ON and
                    // STATE_OFF are logged but notify nobody.
                    if (displayManager != null) {
                        Display d = displayManager.getDisplay(displayId);
                        if (d != null) {
                            Logger2.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 5),
                                    NativeStringDecoder.decodeString(new byte[]{}, 163) + d.getState());
                            if (d.getState() == Display.STATE_ON) {
                                dispatchDebounced(true);
                            } else if (d.getState() == Display.STATE_OFF) {
                                dispatchDebounced(false);
                            }
                        }
                    }
                }
            };

    // 同一状态在500ms内重复到达时只通知一次
    private void dispatchDebounced(boolean on) {
        // The stamp updates even when a call is suppressed, so signals spaced under 500 ms keep
        // suppressing: with lastOnTime 0, on at 1000 notifies, on at 1300 (diff 300) and at 1700
        // (diff 400) do not, and on at 2300 (diff 600) does.
        long now = System.currentTimeMillis();
        if (on) {
            long diff = now - lastOnTime;
            lastOnTime = now;
            if (diff > DEBOUNCE_MS) notifyListeners(true);
        } else {
            long diff = now - lastOffTime;
            lastOffTime = now;
            if (diff > DEBOUNCE_MS) notifyListeners(false);
        }
    }

    /**
     * Shares the lock with addListener and removeListener; the HashSet has no fixed order and
     * holds each listener once.
     */
    private synchronized void notifyListeners(boolean on) {
        if (listeners == null) return;
        for (DisplayStateListener l : listeners) {
            l.onChanged(on);
        }
    }

    public synchronized void start(Context context) {
        // started is set before registering and never cleared, so a registration that fails is not
        // retried by a later call.
        if (started) return;
        started = true;
        IntentFilter f = new IntentFilter();
        f.addAction(StringDecoder.decodeString(new byte[]{}, 162));
        f.addAction(StringDecoder.decodeString(new byte[]{}, 126));
        try {
            context.registerReceiver(receiver, f);
        } catch (Throwable t) {}
        // If this lookup yields null, only the broadcast receiver supplies signals.
        displayManager = (DisplayManager) PlatformValues.service(context, StringDecoder.decodeString(new byte[]{}, 38), DisplayManager.class);
        if (displayManager != null) {
            try {
                displayManager.registerDisplayListener(displayListener, null);
            } catch (Throwable t) {}
        }
    }

    public synchronized void addListener(DisplayStateListener l) {
        if (listeners == null) listeners = new HashSet<>();
        listeners.add(l);
    }

    public synchronized void removeListener(DisplayStateListener l) {
        if (listeners != null) listeners.remove(l);
    }
}
