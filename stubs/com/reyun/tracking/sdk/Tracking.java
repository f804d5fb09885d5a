// Stand-in for the Reyun tracking SDK (com.reyun.tracking), which no registry serves: only the members the
// app calls. No network.
package com.reyun.tracking.sdk;

import android.os.Handler;
import android.os.Looper;

import com.reyun.tracking.utils.IAttributionQueryListener;

public class Tracking {
    /** The result code when no attribution could be had (the stand-in has no server). */
    public static final int CODE_NO_ATTRIBUTION = -1;

    /** Asks for the install attribution; the stand-in answers at once on the main looper: none. */
    public static void setAttributionQueryListener(final IAttributionQueryListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(CODE_NO_ATTRIBUTION, null);
            }
        });
    }
}
