/*
 * Holds an in-memory enabled flag whose start value is read once from MMKV when the class loads,
 * defaulting to false.
 */
package attribution.api;

import com.y.nativecodec.NativeStringDecoder;

import app.tracking.attribution.UserRepository;

public final class AttributionPrefs {
    public static final AttributionPrefs INSTANCE = new AttributionPrefs();
    private static boolean enabled = UserRepository.INSTANCE.getMmkv()
            .getBoolean(NativeStringDecoder.decodeString(new byte[]{}, 51), false);
    private static final int STATUS_FORBIDDEN = 403;
    private static final int STATUS_SERVER_ERROR = 500;
    private static final int STATUS_NOT_FOUND = 404;
    private static final int STATUS_BAD_REQUEST = 400;

    private AttributionPrefs() {}

    /**
     * Persists true under the key from the same decode call, but leaves the in-memory flag
     * unchanged until the next class load.
     */
    public final void markSeen(int code) {
        UserRepository.INSTANCE.getMmkv().putBoolean(NativeStringDecoder.decodeString(new byte[]{}, 51), true);
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Changes only memory; nothing is written to MMKV.
     */
    public final void setEnabled(boolean z) {
        enabled = z;
    }
}
