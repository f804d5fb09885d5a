package ads.mediation.logging;

/** The log tag of the mediation utilities. */
public final class LogConfig {
    public static final String TAG = "Mediation";

    private LogConfig() {
    }
}
