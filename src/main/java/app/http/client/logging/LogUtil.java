package app.http.client.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LogUtil {
    public LogUtil() {
        throw new UnsupportedOperationException();
    }

    public static void log(int type, String tag, String message) {
        Logger logger = Logger.getLogger(tag);

        if (type == 4) {
            logger.log(Level.INFO, message);
        } else {
            logger.log(Level.WARNING, message);
        }
    }
}
