package app.event.config;

import com.y.nativecodec.NativeStringDecoder;

import ads.mediation.logging.MmkvStore;

import java.util.ArrayList;
import java.util.HashMap;

public class EventBridge {
    private static EventBridge instance;

    public static EventBridge getInstance() {
        if (instance == null) {
            instance = new EventBridge();
        }
        return instance;
    }

    public void reportEvent(String eventName, HashMap<String, String> params) {
        EventDispatcher.getInstance().recordPageShow(eventName, params);
    }

    public int getCount(String key) {
        // Generate a key for storing the count
        String mapKey = NativeStringDecoder.decodeString(new byte[]{}, 196) + key;
        // Retrieve and return the stored count
        return MmkvStore.getInt(mapKey, 0);
    }
    public boolean isFlagSet(String key) {
        // Generate a key for storing the flag
        String storageKey = NativeStringDecoder.decodeString(new byte[]{}, 243) + key;
        // Retrieve and return the stored flag value
        return MmkvStore.getBoolean(storageKey, false);
    }


    public long getTimestamp(String key) {
        // Generate a key for storing the timestamp
        String timeKey = NativeStringDecoder.decodeString(new byte[]{}, 106) + key;
        // Retrieve and return the stored timestamp
        return MmkvStore.getLong(timeKey, -1L);
    }
    public void setListener(Listener listener) {
        EventDispatcher.getInstance().setListener(listener);
    }

    public int getOpenCount(String countKey) {
        // Generate a key for storing the count
        String key = NativeStringDecoder.decodeString(new byte[]{}, 112) + countKey;
        // Retrieve and return the stored count
        return MmkvStore.getInt(key, 0);
    }


    public void track(String eventName, HashMap<String, String> params) {
        EventDispatcher.getInstance().handleEvent(eventName, params);
    }


    public void setRegisteredNames(ArrayList<String> registeredNames) {
        EventDispatcher.getInstance().setRegisteredNames(registeredNames);
    }



    public interface Listener {
        void onEvent(String eventName, HashMap<String, String> params);
    }

}
