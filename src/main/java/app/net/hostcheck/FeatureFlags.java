/*
 * Holds one process-wide boolean switch that is false at start and changes only through
 * setEnabled; nothing persists it.
 */
package app.net.hostcheck;

public final class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();
    private static boolean enabled = false;

    private FeatureFlags() {
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
