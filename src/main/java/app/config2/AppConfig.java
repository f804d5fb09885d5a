/*
 * Process-wide singleton holding one proxy switch. The field is volatile so a change made on one
 * thread is seen by readers on others.
 */
package app.config2;

/** App-wide switches read by the ad controllers. */
public final class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    private volatile boolean proxyEnabled;

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public boolean isProxyEnabled() {
        return proxyEnabled;
    }

    public void setProxyEnabled(boolean enabled) {
        proxyEnabled = enabled;
    }
}
