package app.openid.bridge;

import android.os.Handler;
import android.os.Looper;

/** The handler of OpenIdManager's worker thread (nothing in the tree asks it for an id yet). */
class EventLogger extends Handler {

    EventLogger(Looper looper) {
        super(looper);
    }
}
