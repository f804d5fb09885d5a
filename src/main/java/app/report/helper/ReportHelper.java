/*
 * A singleton that sends analytics events: each method builds a parameter map with TextBuilder,
 * adds the given string under a decoded key, and logs the map through AdLog.
 */
package app.report.helper;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.y.nativecodec.NativeStringDecoder;

import app.binding.generated.AdLog;
import app.util.text.builder.TextBuilder;
import app.common.text.codec.strings.StringDecoder;
import app.ui.base2.AppHolder;

public final class ReportHelper {

    public final static ReportHelper INSTANCE = new ReportHelper();

    /**
     * Private so that INSTANCE is the only instance.
     */
    private ReportHelper() {

    }

    /**
     * Resolves the application from AppHolder at call time; neither report method uses it.
     */
    private Context getContext() {
        return AppHolder.Companion.getApplication();
    }

    public void reportEvent(String event) {
        ArrayMap map = TextBuilder.buildParams(new byte[]{}, 139, event);
        map.put(StringDecoder.decode(new byte[]{}, 5), event);
        TextBuilder.logEvent(new byte[]{}, 164, AdLog.INSTANCE, map);
    }

    public void reportKey(String key) {
        ArrayMap map = TextBuilder.buildParams(new byte[]{}, 117, key);
        map.put(NativeStringDecoder.decodeString(new byte[]{}, 28), key);
        TextBuilder.logEvent(new byte[]{}, 219, AdLog.INSTANCE, map);
    }

}
