/*
 * Turns a battery cleanup task into an integer status and publishes it through a shared LiveData.
 * updateStatus skips tasks whose remaining time is negative. Otherwise it maps the task to 2, 1 or
 * 0 and passes that through resolveState, where a remote config flag can force 1, before posting.
 * Both methods log and send analytics messages along the way.
 */
package app.bootstrap;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

import app.common.text.codec.strings.StringDecoder;
import app.device.data.source.model.BatteryCleanupTask;
import app.logging.Logger2;
import app.binding.generated.AnalyticsLogger;
import app.config.RemoteConfigReader;
import com.y.nativecodec.NativeStringDecoder;

public final class StatusHolder {

    public static final StatusHolder INSTANCE = new StatusHolder();


    public static AtomicBoolean initialized = new AtomicBoolean(false);


    /**
     * postValue lets updateStatus run off the main thread; if several posts arrive before
     * dispatch, observers see only the latest value.
     */
    public static final MutableLiveData<Integer> statusLiveData = new MutableLiveData<>();

    static {
        // Decodes a constant at class load; the result is not used.
        StringDecoder.decodeString(new byte[]{}, 249);
    }


    public final void updateStatus(BatteryCleanupTask task) {
        Logger2.logDebug(NativeStringDecoder.decode(new byte[]{}, 10),
                NativeStringDecoder.decode(new byte[]{}, 151) + task);

        // Example: a remaining time of -1 makes this true and nothing is posted; a null task is
        // never skipped and posts 0 or 1.
        boolean isExpired = task != null && task.getRemainingTime() < 0L;
        if (!isExpired) {
            int status = 0;
            if (task != null) {
                // First match wins in this order; an idle or unmatched task keeps 0.
                if (task.isExpired()) {
                    AnalyticsLogger.INSTANCE.sendMessage(StringDecoder.decodeString(new byte[]{}, 147));
                    status = 2;
                } else if (task.isPending()) {
                    AnalyticsLogger.INSTANCE.sendMessage(StringDecoder.decodeString(new byte[]{}, 193));
                    status = 1;
                } else if (task.isIdle()) {
                    AnalyticsLogger.INSTANCE.sendMessage(NativeStringDecoder.decode(new byte[]{}, 155));
                }
            }
            status = resolveState(status);
            Logger2.logDebug(StringDecoder.decodeString(new byte[]{}, 133),
                    StringDecoder.decodeString(new byte[]{}, 55) + status);

            statusLiveData.postValue(status);
        }
    }

    public final int resolveState(int currentStatus) {
        int resolvedState = currentStatus;
        // When the flag reads true the input is discarded, so even 2 becomes 1; otherwise it is
        // returned unchanged.
        if (RemoteConfigReader.getBooleanWithDefault(RemoteConfigReader.INSTANCE,
                NativeStringDecoder.decode(new byte[]{}, 224), false, 2, null)) {
            Logger2.logErrorf(StringDecoder.decodeString(new byte[]{}, 17),
                    StringDecoder.decodeString(new byte[]{}, 139));
            AnalyticsLogger.INSTANCE.sendMessage(StringDecoder.decodeString(new byte[]{}, 112));
            resolvedState = 1;
        }
        return resolvedState;
    }
}
