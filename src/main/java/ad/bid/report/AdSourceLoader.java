package ad.bid.report;

/** Sets up the GDT SDK for the app id of the platform's settings. */
public final class AdSourceLoader {
    private AdSourceLoader() {
    }

    public static void load(String appId) {
        GdtSdkInitializer.init(appId);
    }
}
