/*
 * Reports how full external storage is as percentage text, truncated to two decimals.
 */
package app.net.hostcheck;

import android.os.Environment;
import android.os.StatFs;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class StorageUtils {
    public static final StorageUtils INSTANCE = new StorageUtils();

    private StorageUtils() {
    }

    private final Double scaleDown(Double value, Integer scale) {
        if (value == null || scale == null) {
            return null;
        }
        // RoundingMode.DOWN truncates toward zero instead of rounding, so 12.349 becomes 12.34.
        return new BigDecimal(value.doubleValue()).setScale(scale.intValue(), RoundingMode.DOWN).doubleValue();
    }

    public final String getUsedPercent() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockCount = statFs.getBlockCount();
        long availableBlocks = statFs.getAvailableBlocks();
        double blockSize = (long) statFs.getBlockSize();
        // The used share is one minus available over total bytes, times 100, so 250 of 1000 blocks
        // free gives 75.0; a zero block count gives NaN, which the BigDecimal constructor rejects
        // with NumberFormatException.
        Number scaleDown = scaleDown(Double.valueOf((1 - ((blockSize * availableBlocks) / (blockCount * blockSize))) * 100), 2);
        if (scaleDown == null) {
            scaleDown = 0;
        }
        return String.valueOf(scaleDown) + "%";
    }
}
