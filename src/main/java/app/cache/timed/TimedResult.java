/*
 * An immutable pair of a millisecond timestamp and a boolean outcome, serializable and mapped by
 * Gson. Equality and hashing use both fields, so two results match only when time and result both
 * match. getElapsedMillis measures age against the current clock. copy and withValues build new
 * instances rather than changing this one.
 */
package app.cache.timed;

import com.y.nativecodec.NativeStringDecoder;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import app.util.text.builder.TextBuilder;

public final class TimedResult implements Serializable {
    @SerializedName("result")
    private final boolean result;
    @SerializedName("time")
    private final long time;

    public TimedResult(long time, boolean result) {
        this.time = time;
        this.result = result;
    }

    public final boolean getResult() {
        return this.result;
    }

    public final long getTime() {
        return this.time;
    }

    /**
     * Positive when time is in the past: with time 1000 and a current time of 4000 it returns
     * 3000. It is negative if time lies in the future.
     */
    public final long getElapsedMillis() {
        return System.currentTimeMillis() - this.time;
    }

    // Bits set in mask select the current value instead of the passed one
    public static TimedResult copy(TimedResult timedResult, long time, boolean result, int mask, Object marker) {
        // Mask 1 keeps the time, mask 2 keeps the result, mask 3 keeps both and mask 0 takes both
        // passed values. For example, copy(r, 0, true, 1, null) keeps r.time and takes true. The
        // marker argument is never read.
        if ((mask & 1) != 0) {
            time = timedResult.time;
        }
        if ((mask & 2) != 0) {
            result = timedResult.result;
        }
        return timedResult.withValues(time, result);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimedResult)) {
            return false;
        }
        TimedResult timedResult = (TimedResult) obj;
        if (this.time != timedResult.time) {
            return false;
        }
        return this.result == timedResult.result;
    }

    public int hashCode() {
        // The time hash times 31, plus 1 for true or 0 for false, built from the same two fields
        // that equals compares.
        int hashCode = Long.hashCode(this.time) * 31;
        int resultHash = this.result ? 1 : 0;
        if (resultHash != 0) {
            resultHash = 1;
        }
        return hashCode + resultHash;
    }

    public final boolean isResult() {
        return this.result;
    }

    public final long getTimeValue() {
        return this.time;
    }

    public final TimedResult withValues(long time, boolean result) {
        return new TimedResult(time, result);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        String access = NativeStringDecoder.decodeString(new byte[]{}, 42);
        sb.append(access).append(this.time);
        String access2 = NativeStringDecoder.decodeString(new byte[]{}, 26);
        sb.append(access2);
        return TextBuilder.wrap(sb, this.result, ')');
    }
}
