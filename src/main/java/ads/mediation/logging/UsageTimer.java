/*
 * Tracks the install time, the previous session time and the current session start, persisting
 * them through MmkvStore, and answers elapsed-time questions from them. init must run once per
 * session before any query; until then all three fields are 0. The numeric queries compare against
 * System.currentTimeMillis and return 0 when the clock is not ahead of the stored time.
 */
package ads.mediation.logging;

import com.y.nativecodec.NativeStringDecoder;

import app.singleton.Singleton;

import java.util.Calendar;

import app.common.text.codec.strings.StringDecoder;

public class UsageTimer extends Singleton {
    private long installTime;
    private long previousSessionTime;
    private long sessionStartTime;

    public static UsageTimer getShared() {
        return (UsageTimer) getInstance(UsageTimer.class);
    }

    public void init() {
        long now = System.currentTimeMillis();
        this.installTime = MmkvStore.getLong(StringDecoder.decodeString(new byte[0], 64), 0L);
        // A stored 0 means no install time has been recorded yet, so the current time is written
        // and used.
        if (0 == this.installTime) {
            MmkvStore.putLong(StringDecoder.decodeString(new byte[0], 159), now);
            this.installTime = now;
        }
        this.previousSessionTime = MmkvStore.getLong(NativeStringDecoder.decodeString(new byte[0], 47), 0L);
        // On the first run there is no earlier session, so the value equals now and
        // isNewDaySinceLastSession returns false.
        if (0 == this.previousSessionTime) {
            this.previousSessionTime = now;
        }
        // Written after the previous value was read, so the next init sees this session's start as
        // its previous session.
        MmkvStore.putLong(StringDecoder.decodeString(new byte[0], 76), now);
        this.sessionStartTime = now;
    }

    public int secondsSinceInstall() {
        long now = System.currentTimeMillis();
        if (now > this.installTime) {
            return (int) ((now - this.installTime) / 1000);
        }
        return 0;
    }

    public long millisSinceInstall() {
        long now = System.currentTimeMillis();
        if (now > this.installTime) {
            return now - this.installTime;
        }
        return 0L;
    }

    public int daysSinceInstallLocal() {
        // Adding 8 hours moves the day boundaries to 16:00 UTC.
        return daysSinceInstall(8);
    }

    // Counts day boundaries crossed since install, with days shifted by the given number of hours.
    public int daysSinceInstall(int offsetHours) {
        long now = System.currentTimeMillis();
        if (now > this.installTime) {
            // The int product overflows once offsetHours exceeds 596. Example with offset 0:
            // install at 23:00 UTC and now at 01:00 UTC the next day counts 1, while
            // wholeDaysSinceInstall gives 0.
            long diff = offsetHours * 3600000;
            return (int) (((now + diff) / 86400000) - ((this.installTime + diff) / 86400000));
        }
        return 0;
    }

    public int wholeDaysSinceInstall() {
        long diff = System.currentTimeMillis() - this.installTime;
        if (diff > 0) {
            return (int) (diff / 86400000);
        }
        return 0;
    }

    public boolean hasOneDayPassed() {
        // Measured at session start rather than now, so the answer stays fixed for the whole
        // session.
        return this.sessionStartTime - this.installTime >= 86400000;
    }

    public boolean isNewDaySinceLastSession() {
        return !isSameDay(this.sessionStartTime, this.previousSessionTime);
    }

    public int secondsSinceSessionStart() {
        long now = System.currentTimeMillis();
        if (now > this.sessionStartTime) {
            return (int) ((now - this.sessionStartTime) / 1000);
        }
        return 0;
    }

    public boolean isSameDayAsSession() {
        return isSameDay(this.installTime, this.sessionStartTime);
    }

    public boolean isSameDay(long time1, long time2) {
        if (time1 == time2) {
            return true;
        }
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTimeInMillis(time1);
        cal2.setTimeInMillis(time2);
        // Fields 1 and 6 are Calendar.YEAR and DAY_OF_YEAR, read in the default time zone.
        boolean sameDay = cal1.get(1) == cal2.get(1) && cal1.get(6) == cal2.get(6);
        return sameDay;
    }
}
