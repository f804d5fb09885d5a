package app.event.config;

import com.y.nativecodec.NativeStringDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 * One task of {@link AdParam}, kept by its id: while it runs (between start and stop or cancel, not
 * while paused) the events it is given and the tasks it starts go to its listener, and it reports
 * itself done when it stops.
 */
public class BatteryViewModel {

    public interface TaskListener {
        void onEvent(String eventName, int id, Map<String, String> params);

        void onDone(int id);
    }

    private final int id;
    private TaskListener listener;
    private boolean running;
    private boolean paused;

    public BatteryViewModel(int id) {
        this.id = id;
    }

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    public void start() {
        running = true;
        paused = false;
    }

    /** Loads the task: it reports the event that AdParam's bootstrap task waits for. */
    public void load() {
        handleEvent(NativeStringDecoder.decode(new byte[]{}, 8), new HashMap<String, String>());
    }

    public void handleEvent(String eventName, Map<String, String> params) {
        if (running && !paused && listener != null) {
            listener.onEvent(eventName, id, params);
        }
    }

    public void startTask(String name, Map<String, String> params) {
        handleEvent(name, params == null ? new HashMap<String, String>() : params);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void stop() {
        if (running) {
            running = false;
            if (listener != null) {
                listener.onDone(id);
            }
        }
    }

    public void cancel() {
        running = false;
    }
}
