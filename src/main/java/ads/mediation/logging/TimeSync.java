/*
 * Keeps a corrected wall-clock time by pairing one SNTP result with the monotonic elapsed-time
 * clock. syncTime fills baseElapsed and baseWallTime on a background task, and getCurrentDate
 * measures forward from them, so a later change to the system clock does not move the result.
 * Until a sync succeeds, getCurrentDate falls back to the device time.
 */
package ads.mediation.logging;

import android.os.SystemClock;

import app.task.TaskExecutor;
import app.common.text.codec.strings.StringDecoder;

import java.util.Date;
import app.http.client.logging.LogUtil;

public class TimeSync {
    public static String TAG = "DNTimeUtils";
    private static TimeSync instance;
    public boolean synced;
    private String[] servers;
    private long baseElapsed;
    private long baseWallTime;

    public TimeSync() {
        this.servers = new String[]{};
        this.synced = false;
    }

    /**
     * Creates the shared instance lazily on first call, with no locking.
     */
    public static TimeSync getInstance() {
        if (TimeSync.instance == null) {
            TimeSync.instance = new TimeSync();
        }
        return TimeSync.instance;
    }

    public long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public void syncTime() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SntpClient sync = new SntpClient();

                // Servers are tried in array order with a 30000 timeout each, and the loop stops
                // after the first success. If no server answers, synced stays false and the base
                // values stay 0.
                for (String server : servers) {
                    boolean res = sync.requestTime(server, 30000);
                    if (res == true) {
                        long ntpTime = sync.getSyncedTime();
                        long ntpTimeReference = sync.getResponseElapsed();
                        // Moves the NTP time forward by the elapsed time since the response
                        // arrived; it is used only for the log line.
                        long now = ntpTime + SystemClock.elapsedRealtime() - ntpTimeReference;

                        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, 10) + now / 1000);
                        baseElapsed = SystemClock.elapsedRealtime();
                        // The base pair records the elapsed clock and the offset-corrected wall
                        // time at the same moment; getCurrentDate depends on both values being set
                        // together.
                        baseWallTime = System.currentTimeMillis() + sync.getClockOffset();
                        synced = true;
                        break;
                    }
                }
            }
        });
    }

    public Date getCurrentDate() {
        long elapsedTime = SystemClock.elapsedRealtime();
        long now = 0;

        // A baseElapsed of 0 means no sync has happened yet. In that case the two elapsed readings
        // cancel, giving roughly System.currentTimeMillis().
        if (baseElapsed == 0) {
            now = elapsedTime + System.currentTimeMillis() - SystemClock.elapsedRealtime();
        } else {
            // For example, with baseElapsed 1000, baseWallTime 5,000,000 and a current elapsed
            // time of 4000, the result is 5,000,000 + 3000 = 5,003,000 ms.
            now = (elapsedTime - baseElapsed) + baseWallTime;
        }

        final Date date = new Date(now);

        return date;
    }
}
