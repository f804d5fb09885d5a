/*
 * Passes each request straight to Logger2.getLogger and adds nothing of its own.
 */
package app.log2;

import app.logging.Logger2;

/** Hands out tagged loggers. */
public final class LoggerFactory {

    private LoggerFactory() {
    }

    public static Logger2.TaggedLogger getLogger(String tag) {
        return Logger2.getLogger(tag);
    }
}
