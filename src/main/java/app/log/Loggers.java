/*
 * Holds a single Logger2 logger tagged main, created at class load.
 */
package app.log;

import app.logging.Logger2;

/** Shared tagged loggers. */
public final class Loggers {

    public static final Logger2.TaggedLogger main = Logger2.getLogger("main");

    private Loggers() {
    }
}
