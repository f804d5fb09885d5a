/*
 * Holds one global mutable int, set to -1 when the class loads.
 */
package app.bootstrap;

public final class Defaults {
    public static int value;

    static {
        Defaults.value = -1;
    }
}
