/*
 * Watches whether the device keyguard is locked by polling KeyguardManager on a background thread,
 * and tells registered listeners each time the value flips. The monitor is a lazily created
 * singleton that owns at most one KeyguardPoller at a time, and its start, pause, resume and stop
 * calls forward to that thread's state methods. The poller compares each reading with the last one
 * it saw and calls back through the singleton's listener list only on a change, so callbacks run
 * on the poller thread.
 */
package app.display.observer;

import android.app.KeyguardManager;

import java.util.ArrayList;
import java.util.List;

import app.ui.base2.AppContextHolder;
import ads.util.text.codec.strings.StringCodec;
import com.y.b.PlatformValues;

public class KeyguardMonitor {

    /**
     * Created on the first addListener and notified in registration order; equal listeners are
     * added once.
     */
    private List<KeyguardListener> listeners;
    /**
     * Replaced by startPolling once its thread has ended, because a Thread can be started only
     * once.
     */
    private KeyguardPoller poller;

    public interface KeyguardListener {
        void onKeyguardChanged(boolean visible);
    }

    private static int pollIntervalMs = 50;

    public static class KeyguardPoller extends Thread {

        private static final int STATE_ACTIVE = 1;
        private static final int STATE_PAUSED = 2;
        private static final int STATE_STOPPED = 3;
        /**
         * Volatile because run reads it outside the lock while the synchronized methods change it
         * from other threads; starting at STOPPED lets beginPolling start the thread.
         */
        public volatile int state = STATE_STOPPED;

        /**
         * Baseline for change detection, seeded here so the first poll does not report the state
         * already showing.
         */
        public boolean locked;
        public KeyguardManager keyguardManager;

        public KeyguardPoller() {
            super();
            keyguardManager = (KeyguardManager) PlatformValues.service(AppContextHolder.INSTANCE.getContext(), StringCodec.decode(new byte[]{}, 209), KeyguardManager.class);
            // Leaves locked at its default false.
            if (keyguardManager == null) return;
            locked = keyguardManager.isKeyguardLocked();
        }

        /**
         * Only a paused poller resumes; notify wakes the wait in run.
         */
        public synchronized void unpause() {

            if (state == STATE_PAUSED) {
                state = STATE_ACTIVE;
                try {
                    notify();
                } catch (Throwable ignored) {
                }
            }

        }


        /**
         * A running loop exits at its next check after the current sleep.
         */
        public synchronized void shutdown() {
            if (state != STATE_STOPPED) {
                state = STATE_STOPPED;
            }
        }


        /**
         * Takes effect at the next pass of run, which then waits inside the monitor.
         */
        public synchronized void pause() {
            if (state == STATE_ACTIVE) {
                state = STATE_PAUSED;
            }
        }


        /**
         * Works from both STOPPED and PAUSED; from PAUSED the thread is already alive and only
         * needs the notify.
         */
        public synchronized void beginPolling() {
            if (state != STATE_ACTIVE) {
                state = STATE_ACTIVE;

                try {
                    // A paused poller is still running and only needs to be woken up.
                    if (!isAlive()) {
                        start();
                    }
                    notify();
                } catch (Throwable ignored) {
                }
            }
        }

        @Override
        public void run() {
            for (; state != STATE_STOPPED; ) {
                synchronized (this) {
                    for (; state != STATE_ACTIVE; ) {
                        try {
                            wait();
                        } catch (InterruptedException ignored) {
                        }
                    }
                }

                // Read outside the monitor, so pause and unpause callers are not held up by the
                // system call.
                boolean visible = keyguardManager.isKeyguardLocked();

                // Example: locked false and a reading of true stores true and dispatches true
                // once; later true readings dispatch nothing until a false arrives.
                if (locked != visible) {
                    locked = visible;
                    KeyguardMonitor.dispatch(getInstance(), visible);
                }

                try {
                    // Fixed 50 ms gap, about twenty checks per second.
                    Thread.sleep(POLL_INTERVAL_DEFAULT);
                } catch (InterruptedException ignored) {
                }
            }
        }
    }

    public synchronized void addListener(final KeyguardListener listener) {

        if (listeners == null) {
            listeners = new ArrayList<>();
        }

        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }


    }

    public synchronized void removeListener(final KeyguardListener listener) {

        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public synchronized void resumePolling() {

        if (poller != null) {
            poller.unpause();
        }
    }

    public synchronized void startPolling() {


        if (poller == null || !poller.isAlive()) {
            poller = new KeyguardPoller();
        }

        poller.beginPolling();
    }

    public synchronized void pausePolling() {

        if (poller != null) {
            poller.pause();
        }
    }

    public synchronized void stopPolling() {

        if (poller != null) {
            poller.shutdown();
        }
    }

    public static final int DEFAULT_TIMEOUT = 1000;
    public static final int POLL_INTERVAL_DEFAULT = 50;

    public static void dispatch(KeyguardMonitor monitor, boolean visible) {
        monitor.notifyListeners(visible);
    }

    public static void setPollIntervalMs(int ms) {
        pollIntervalMs = ms;
    }

    /**
     * Runs callbacks on the poller thread while holding this monitor's lock.
     */
    private synchronized void notifyListeners(boolean visible) {
        if (listeners != null) {
            for (KeyguardListener listener : listeners) {
                listener.onKeyguardChanged(visible);
            }
        }
    }


    /*
 * Singleton
 */
    public static KeyguardMonitor getInstance() {
        return KeyguardMonitorHolder.INSTANCE;
    }

    /**
     * Class initialization builds INSTANCE on first access, which the JVM makes thread-safe.
     */
    public static class KeyguardMonitorHolder {
        public static final KeyguardMonitor INSTANCE = new KeyguardMonitor();

        private KeyguardMonitorHolder() {
        }
    }

    private KeyguardMonitor() {
    }
}
