/*
 * Singleton that receives events, logs each one, keeps per-name counters, flags and timestamps in
 * MmkvStore, and forwards chosen events to one listener. Storage keys are a decoded prefix
 * followed by a page or event name. The registered-name list and the listener are shared instance
 * state set through the setters, and both must be set before any event reaches the listener.
 * handleEvent acts only for one specific event name, and recordPageShow acts only for registered
 * page names.
 */
package app.event.config;

import android.text.TextUtils;

import com.y.nativecodec.NativeStringDecoder;

import app.common.text.codec.strings.StringDecoder;
import app.util.text.builder.TextBuilder;

import app.http.client.logging.LogUtil;
import ads.mediation.logging.MmkvStore;

import java.util.ArrayList;
import java.util.HashMap;

public class EventDispatcher {
    private EventBridge.Listener listener;
    private static EventDispatcher instance;
    public static final String PREFIX = NativeStringDecoder.decodeString(new byte[]{}, 196);
    private ArrayList<String> registeredNames;

    /**
     * Created lazily on the first call, and the same instance is returned after that.
     */
    public static EventDispatcher getInstance() {
        if (instance == null) {
            instance = new EventDispatcher();
        }
        return instance;
    }

    /**
     * Counts only when the "from" value is non-empty and differs from one decoded value. It reads
     * the stored count under one prefix plus the page name, with 0 as the default, and writes that
     * count plus one under a second prefix. A missing page name is concatenated into both keys as
     * the text "null".
     */
    private void countEvent(HashMap<String, String> eventData) {
        String logMsg = StringDecoder.decode(new byte[]{}, 219) + eventData;
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 117), logMsg);
        String pageName = eventData.get(StringDecoder.decode(new byte[]{}, 72));
        String from = eventData.get(StringDecoder.decode(new byte[]{}, 242));
        if (!TextUtils.isEmpty(from) && !NativeStringDecoder.decodeString(new byte[]{}, 247).equals(from)) {
            String countKey = NativeStringDecoder.decodeString(new byte[]{}, 16) + pageName;
            int pageCount = MmkvStore.getInt(countKey, 0);
            // Update count
            MmkvStore.putInt(NativeStringDecoder.decodeString(new byte[]{}, 57) + pageName,
                    pageCount + 1);
        }
    }

    /**
     * Reads the current count under one prefixed key with the event name, defaulting to 0, and
     * stores count + 1 under another prefix. For example, a stored 4 is written back as 5, and the
     * first event writes 1.
     */
    private void recordCount(HashMap<String, String> eventData) {
        String logMsg = NativeStringDecoder.decodeString(new byte[]{}, 96) + eventData;
        LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 120), logMsg);

        String eventName = eventData.get(StringDecoder.decode(new byte[]{}, 173));
        String countKey = NativeStringDecoder.decodeString(new byte[]{}, 199) + eventName;

        // Record count for the event and increment count
        int currentCount = MmkvStore.getInt(countKey, 0);
        int updatedCount = currentCount + 1;

        MmkvStore.putInt(StringDecoder.decode(new byte[]{}, 20) + eventName, updatedCount);
    }

    /**
     * Apart from logging, the call does nothing unless the name matches one decoded value and
     * eventData is non-null. Both counters are updated before the listener is told, so the
     * listener sees counts that already include this event.
     */
    public void handleEvent(String eventName, HashMap<String, String> eventData) {
        StringBuilder builder = new StringBuilder();
        TextBuilder.appendDecoded(new byte[]{}, 51, builder, eventName);
        String logMsg = builder.append(NativeStringDecoder.decodeString(new byte[]{}, 54)).append(eventData).toString();
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 31), logMsg);
        if (StringDecoder.decode(new byte[]{}, 50).equals(eventName) && eventData != null) {
            recordCount(eventData);
            countEvent(eventData);
            if (registeredNames != null && registeredNames.contains(eventName) && listener != null) {
                listener.onEvent(eventName, eventData);
            }
        }
    }

    /**
     * names must be non-null because toString is called on it. An empty list is ignored and the
     * earlier list is kept. A non-empty list is stored by reference, so later changes made by the
     * caller affect which names pass.
     */
    public void setRegisteredNames(ArrayList<String> names) {
        String logMsg = NativeStringDecoder.decodeString(new byte[]{}, 214) + names.toString();
        LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 176), logMsg);

        if (names.size() > 0) {
            registeredNames = names;
        }
    }

    /**
     * A null or empty page name is only logged. For a registered name, a true flag and the current
     * time in milliseconds are stored under prefixed keys before the listener is called, so the
     * stored state is already updated when the listener runs.
     */
    public void recordPageShow(String pageName, HashMap<String, String> params) {
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 146),
                TextBuilder.concatDecoded(new byte[]{}, 198, new StringBuilder(), pageName));
        if (!TextUtils.isEmpty(pageName)) {
            if (registeredNames != null && registeredNames.contains(pageName)) {
                long currentTimestamp = System.currentTimeMillis();
                MmkvStore.putBoolean(StringDecoder.decode(new byte[]{}, 49) + pageName, true);
                MmkvStore.putLong(NativeStringDecoder.decodeString(new byte[]{}, 93) + pageName,
                        currentTimestamp);
                if (listener != null) {
                    listener.onEvent(pageName, params);
                }
            } else {
                LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 84), StringDecoder.decode(new byte[]{}, 234));
            }
        }
    }

    /**
     * A null argument is ignored, so the listener cannot be cleared through this method; the
     * previous listener stays in place.
     */
    public void setListener(EventBridge.Listener listener) {
        LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 12), StringDecoder.decode(new byte[]{}, 191) + listener);
        if (listener != null) {
            this.listener = listener;
        }
    }
}
