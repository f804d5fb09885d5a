package app.ads.config;

/**
 * The ad section of the app configuration ({@link app.config.AppConfig#adConfig()}): the limits the
 * usage limiter (app.device.check2.UsageLimiter) applies to ad use.
 */
public class AdConfig {

    /** Length of the usage window in seconds; 0 or less turns the window check off. */
    private long windowSeconds;

    /** Most ad opens counted in one day. */
    private int lazyCountA;

    /** Whether the premium (ad-free) state is on. */
    private boolean premiumEnabled;

    /** Whether the daily limit is on. */
    private boolean dailyEnabled;

    public long windowSeconds() {
        return windowSeconds;
    }

    public int getLazyCountA() {
        return lazyCountA;
    }

    public boolean isPremiumEnabled() {
        return premiumEnabled;
    }

    public boolean isDailyEnabled() {
        return dailyEnabled;
    }

    /** One configured ad item a debug page is made for (app.page.state.ConfigItem): its ad type, paths and switch. */
    public static class AdItem {

        private String adType = "";

        private java.util.List<String> paths;

        private boolean enabled;

        public String getAdType() {
            return adType;
        }

        public java.util.List<String> getPaths() {
            return paths;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
