/*
 * Lets callers ask whether a component is in the foreground, and read one more boolean flag.
 */
package app.ui.base2;

public interface ForegroundState {
    boolean isForeground();

    boolean getDataProvider();
}
