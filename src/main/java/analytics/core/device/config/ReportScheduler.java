/*
 * Owns one Timer that periodically asks EventUploader to upload queued records. startReporting
 * schedules the task, and cancelTimer stops and discards the timer, so a later start builds a new
 * one.
 */
package analytics.core.device.config;

import com.y.nativecodec.NativeStringDecoder;

import java.util.Timer;
import java.util.TimerTask;

import app.http.client.logging.LogUtil;
import app.network.task.StatsManager;
import app.storage.EventUploader;

import app.common.text.codec.strings.StringDecoder;

public class ReportScheduler {

    private static ReportScheduler instance;
    private Timer timer;

    private ReportScheduler() {
        if (timer == null) {
            timer = new Timer();
        }
    }

    public static ReportScheduler getInstance() {
        if (instance == null) {
            instance = new ReportScheduler();
        }
        return instance;
    }

    /**
     * The interval in seconds is multiplied by 1000 for both delay and period, so 60 gives a first
     * upload after 60000 ms and then one every 60000 ms. Zero or a negative value makes schedule
     * throw IllegalArgumentException.
     */
    public void startReporting() {
        // After cancelTimer the field is null, and a cancelled Timer cannot accept new tasks.
        if (timer == null) {
            timer = new Timer();
        }
        // Periodically upload queued records at the configured interval (seconds)
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                LogUtil.logInfoMessage(StringDecoder.decode(new byte[]{}, 13), NativeStringDecoder.decode(new byte[]{}, 119));
                EventUploader.getInstance().uploadRecords();
            }
        }, StatsManager.getInstance().getReportInterval() * 1000, StatsManager.getInstance().getReportInterval() * 1000);
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            // Nulling the field lets the next startReporting create a fresh Timer.
            timer = null;
        }
    }
}
