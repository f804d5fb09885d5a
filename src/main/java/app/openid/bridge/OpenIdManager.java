/*
 * Bridges callers to an OpenID worker. getInstance creates the singleton, and on first setup it
 * starts a HandlerThread with an EventLogger handler, takes the shared OpenIdClient and records in
 * available whether a reflective lookup matches an expected value. requestAction posts an action
 * message to that handler and waits up to two seconds on lock. If it is notified sooner, it
 * updates the shared static pendingId and lastResult for that action. getInstance must run before
 * requestAction, because postMessage needs workHandler.
 */
package app.openid.bridge;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import app.logging.Logger2;
import app.openid.aidl.OpenIdClient;
import app.common.text.codec.strings.StringDecoder;
import com.y.nativecodec.NativeStringDecoder;

public class OpenIdManager {
    public static volatile OpenIdClient serviceProxy;
    public static Context appContext;
    public static volatile OpenIdManager instance = null;
    /**
     * Declared but not referenced in this class.
     */
    public static BatteryFragment callback;
    public static Handler workHandler;
    public static HandlerThread handlerThread;

    public static boolean available;
    public static String pendingId;
    public static String lastResult;
    public static Object lock = new Object();

    static {
        // decoded values are not kept
        StringDecoder.decodeString(new byte[]{}, 53);
        NativeStringDecoder.decodeString(new byte[]{}, 197);
        StringDecoder.decodeString(new byte[]{}, 35);
        NativeStringDecoder.decodeString(new byte[]{}, 152);
        StringDecoder.decodeString(new byte[]{}, 28);
        NativeStringDecoder.decodeString(new byte[]{}, 221);
        NativeStringDecoder.decodeString(new byte[]{}, 196);
        StringDecoder.decodeString(new byte[]{}, 17);
    }

    /**
     * Loads a class by name and reflectively invokes a method taking two Strings with a key and a
     * second argument. Any failure leaves lookupResult at its preset decoded default, so available
     * is then true only if that default equals expectedValue.
     */
    public static void checkAvailability() {
        String expectedValue = StringDecoder.decodeString(new byte[]{}, 5);
        String lookupKey = NativeStringDecoder.decodeString(new byte[]{}, 207);
        String lookupResult = StringDecoder.decodeString(new byte[]{}, 46);

        try {
            try {
                Class<?> lookupClass = Class.forName(StringDecoder.decodeString(new byte[]{}, 252));
                lookupResult = (String) lookupClass.getMethod(NativeStringDecoder.decodeString(new byte[]{}, 71), String.class, String.class).invoke(lookupClass, lookupKey, StringDecoder.decodeString(new byte[]{}, 163));
            } catch (Exception exception2) {
                exception2.printStackTrace();
            }
        } catch (Throwable ex) {}

        available = expectedValue.equals(lookupResult);
    }

    public static OpenIdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (OpenIdManager.class) {
                // appContext always holds the application context, never the caller's Activity
                // context.
                appContext = context.getApplicationContext();
                instance = new OpenIdManager();
            }
        }
        // The thread, handler and client are set up while serviceProxy is null. checkAvailability
        // runs at that point, so available reflects the state at first setup.
        if (serviceProxy == null) {
            synchronized (OpenIdManager.class) {
                appContext = context.getApplicationContext();
                handlerThread = new HandlerThread(StringDecoder.decodeString(new byte[]{}, 69));
                handlerThread.start();
                workHandler = new EventLogger(handlerThread.getLooper());
                serviceProxy = OpenIdClient.Holder.INSTANCE;
                checkAvailability();
            }
        }

        return instance;
    }

    public void requestAction(int action, String arg) {
        // lock.wait releases lock, so another thread synchronizing on lock can notify and end the
        // wait early.
        synchronized (lock) {
            postMessage(action, arg);
            long startTime = SystemClock.uptimeMillis();
            try {
                lock.wait(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // An elapsed time of 2000 ms or more counts as a timeout and is only logged. An early
            // notify or a spurious wakeup goes to the switch.
            if (SystemClock.uptimeMillis() - startTime >= 2000) {
                Logger2.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 183), StringDecoder.decodeString(new byte[]{}, 47));
            } else {
                // Action 0 moves pendingId into lastResult. Actions 2 and 1 fall through: with
                // pendingId null they log and return, otherwise they reach case 4, which clears
                // pendingId. Other codes change nothing.
                switch (action) {
                    case 0:
                        lastResult = pendingId;
                        pendingId = null;
                        break;
                    case 2:
                        if (pendingId == null) {
                            Logger2.logErrorf(StringDecoder.decodeString(new byte[]{}, 215), StringDecoder.decodeString(new byte[]{}, 80));
                            return;
                        }
                    case 1:
                        if (pendingId == null) {
                            Logger2.logErrorf(NativeStringDecoder.decodeString(new byte[]{}, 205), NativeStringDecoder.decodeString(new byte[]{}, 92));
                            return;
                        }
                    case 4:
                        pendingId = null;
                }
            }
        }
    }

    public final void postMessage(int key, String id) {
        // This throws NullPointerException if getInstance has not yet created workHandler.
        Message msg = workHandler.obtainMessage();
        msg.what = 11;

        Bundle data = new Bundle();
        data.putInt(NativeStringDecoder.decodeString(new byte[]{}, 181), key);
        // Only actions 1 and 2 carry the id; other actions send just the action code, with what
        // fixed at 11.
        if (key == 1 || key == 2) {
            data.putString(StringDecoder.decodeString(new byte[]{}, 4), id);
        }

        msg.setData(data);
        workHandler.sendMessage(msg);
    }
}
