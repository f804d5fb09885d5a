/*
 * A singleton over PrefsStore for two persisted boolean flags and a persisted launch counter. The
 * setters store the value in both a static field and PrefsStore. The isSessionFlagSet,
 * isDebugFlagSet and readLaunchCount getters read only PrefsStore, while getLaunchCount returns
 * only the in-memory field. isActive is true when either stored flag reads true.
 */
package app.config.flags;

import com.y.nativecodec.NativeStringDecoder;

import java.util.concurrent.TimeUnit;

import app.binding.generated.AppSdk;
import app.cache.store2.PrefsStore;
import app.common.text.codec.strings.StringDecoder;

public final class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();
    private static int launchCount;
    private static boolean sessionFlag;
    private static boolean debugFlag;

    private FeatureFlags() {
    }

    public final boolean isActive() {
        return isSessionFlagSet() || isDebugFlagSet();
    }

    public final boolean isSessionFlagSet() {
        PrefsStore prefsStore = PrefsStore.INSTANCE;
        String access = NativeStringDecoder.decodeString(new byte[]{}, 110);
        return prefsStore.getBoolean(access, false);
    }

    public final int getLaunchCount() {
        return launchCount;
    }

    public final void setSessionFlag(boolean access) {
        sessionFlag = access;
        PrefsStore.INSTANCE.putBoolean(NativeStringDecoder.decodeString(new byte[]{}, 79), access);
    }

    public final void setLaunchCount(int access) {
        launchCount = access;
    }

    public final boolean isDebugFlagSet() {
        PrefsStore prefsStore = PrefsStore.INSTANCE;
        String access = StringDecoder.decodeString(new byte[]{}, 88);
        return prefsStore.getBoolean(access, false);
    }

    public final void incrementLaunchCount() {
        // The difference is absolute, so a timestamp 30 minutes ahead of or behind now still
        // counts, while one 61 minutes away in either direction skips the increment.
        long firstLaunchMillis = AppSdk.INSTANCE.getLastTimestamp();
        long now = System.currentTimeMillis();
        // Only counted while within one hour of the stored timestamp
        if (Math.abs(now - firstLaunchMillis) <= TimeUnit.HOURS.toMillis(1)) {
            PrefsStore prefsStore = PrefsStore.INSTANCE;
            String access = NativeStringDecoder.decodeString(new byte[]{}, 109);
            // Adds one to the value from readLaunchCount, which falls back to 0 when nothing is
            // stored.
            prefsStore.putInt(access, readLaunchCount() + 1);
        }
    }

    public final void setDebugFlag(boolean access) {
        debugFlag = access;
        PrefsStore.INSTANCE.putBoolean(StringDecoder.decodeString(new byte[]{}, 251), access);
    }

    public final int readLaunchCount() {
        PrefsStore prefsStore = PrefsStore.INSTANCE;
        String access = NativeStringDecoder.decodeString(new byte[]{}, 137);
        return prefsStore.getIntOrDefault(access, 0);
    }
}
