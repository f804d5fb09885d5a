package app.http.client.logging;

import app.logging.Logger2;

import com.y.b.hpJx;

// Sends HTTP log lines to a tagged app logger.
public class Consumer2 implements HttpLogger {
    @Override
    public void log(int type, String tag, String message) {
        Logger2.TaggedLogger logger2 = Logger2.getLogger(hpJx.oo0OO000(new byte[]{}, 33) + tag);
        if (type == 4) {
            logger2.wtf(message);
        } else {
            logger2.trace(message);
        }
    }
}
