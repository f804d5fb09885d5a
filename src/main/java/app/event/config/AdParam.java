/*
 * Coordinates BatteryViewModel tasks, one per listener id registered through addListener or
 * addDefaultListener. When a default listener exists, init runs a bootstrap task first; otherwise
 * it calls startAll directly. startAll replaces any existing tasks with one task per listener id,
 * so listeners must be registered before it runs. Task events come back through dispatchEvent to
 * the listener with the same id, and the ReadyListener fires once every id has reported onDone.
 * Pause, resume, stop and cancel fan out to every task in tasksById.
 */
package app.event.config;

import android.app.Activity;
import android.text.TextUtils;

import app.ad.xml.AppConfig;
import app.common.text.codec.strings.StringDecoder;
import app.text.concat.StringConcat;
import app.singleton.Singleton;

import com.y.nativecodec.NativeStringDecoder;

import java.util.HashMap;
import java.util.Map;

import app.http.client.logging.LogUtil;
import ads.mediation.logging.MmkvStore;

public class AdParam extends Singleton  {
    public static final int ID_NONE = -1;

    public static final int ID_DEFAULT = 0;
    public static final int ID_EXTRA = 2;
    public static final int ID_ALT = 1;
    /**
     * Live tasks keyed by listener id; during bootstrap it holds only the ID_NONE task.
     */
    private final HashMap<Integer, BatteryViewModel> tasksById = new HashMap<>();
    private HashMap<Integer, EventListener2> listenersById = new HashMap<>();
    public ReadyListener readyListener = null;

    /**
     * Ids whose task reported onDone; it is a HashMap, so repeated onDone calls for one id count
     * once.
     */
    public HashMap<Integer,Integer> completedIds = new HashMap<>();

    /**
     * Set by the first startAll call so that later calls do nothing.
     */
    private boolean started = false;

    /**
     * Persists the given step number in MmkvStore under a decoded key.
     */
    public void reportStep(int step){
        MmkvStore.putInt(StringDecoder.decode(new byte[]{}, 215), step);
    }

    public interface ReadyListener {
        void onReady();
    }

    public interface EventListener2 {
        void onEvent(String eventName, Map<String, String> params);
    }

    public static AdParam sharedInstance() {
        return (AdParam) Singleton.getInstance(AdParam.class);
    }

    /**
     * Only one decoded event name with non-null params is logged and passed to every task's
     * handleEvent; anything else is dropped.
     */
    public void event(String event, HashMap<String, String> params){
        if( !event.equals( StringDecoder.decode(new byte[]{}, 219) )){
            return;
        }
        if( params == null){
            return;
        }
        StringBuilder builder = new StringBuilder();
        String message = StringConcat.decodeAppend(new byte[]{}, 170, builder, event);
        LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 146), message);
        if( tasksById .size() > 0){
            for(BatteryViewModel t : tasksById.values()){
                t.handleEvent(event, params);
            }
        }
    }


    public void init() {
        // A default listener delays startAll until the bootstrap task reports a specific decoded
        // event; otherwise a flag of 1 is stored and the tasks start at once.
        if (listenersById.containsKey(ID_DEFAULT)) {

            // Run a bootstrap task first; the real tasks start once it reports the expected event.
            BatteryViewModel tempTask = new BatteryViewModel(AdParam.ID_NONE);
            tempTask.setListener(new BatteryViewModel.TaskListener() {
                @Override
                public void onEvent(String eventName, int id, Map<String, String> params) {
                    if (eventName.equals(NativeStringDecoder.decode(new byte[]{}, 8))) {

                        startAll();
                    }
                }

                @Override
                public void onDone(int id) {
                }
            });
            // Stored in tasksById so that startAll cancels and discards it when the real tasks
            // start.
            tasksById.put(ID_NONE, tempTask);

            tempTask.start();
            tempTask.load();
        } else {
            MmkvStore.putInt(NativeStringDecoder.decode(new byte[]{}, 240), 1);
            startAll();
        }
    }

    /**
     * Returns the instance's own map rather than a copy, so callers see later additions.
     */
    public static HashMap getListenersById(AdParam mysteryAdParams) {
        return mysteryAdParams.listenersById;
    }

    public void startAll() {
        if( started ){
            return ;
        }
        started = true;
        // Cancelling and then clearing removes the bootstrap task before the per-id tasks are
        // built.
        if( tasksById.size() > 0 ){
            for(BatteryViewModel t : tasksById.values()){
                t.cancel();
            }
        }
        tasksById.clear();
        for (Integer id : listenersById.keySet()) {


            BatteryViewModel t = new BatteryViewModel(id);
            t.setListener(new BatteryViewModel.TaskListener() {
                @Override
                public void onEvent(String eventName, int id, Map<String, String> params) {
                    AdParam.sharedInstance().dispatchEvent(eventName, id, params);
                }

                @Override
                public void onDone(int id) {
                    completedIds.put(id,1);
                    // Compares against the current listener count: with ids 0 and 1 registered,
                    // onReady fires on the second distinct onDone.
                    if( completedIds.size() == getListenersById(AdParam.this).size() ){
                        if (readyListener != null) {
                            readyListener.onReady();
                        }
                    }

                }
            });
            tasksById.put(id, t);
            t.start();
        }
        // Only the default task is also told to startTask, with a decoded name and null params.
        if (tasksById.containsKey(ID_DEFAULT)) {
            if (tasksById.get(ID_DEFAULT) != null) {

                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 216),
                        NativeStringDecoder.decode(new byte[]{}, 47));
                tasksById.get(ID_DEFAULT).startTask(NativeStringDecoder.decode(new byte[]{}, 236), null);
            }
        }


    }


    /**
     * A second call with the same id replaces the earlier listener; ids added after startAll get
     * no task.
     */
    public void addListener(int id, EventListener2 listener) {
        listenersById.put(id, listener);
    }

    public void setReadyListener(ReadyListener listener) {
        readyListener = listener;
    }

    public void stopAll() {
        if( tasksById.size() > 0  ){
            for(BatteryViewModel t : tasksById.values()){
                t.stop();
            }
        }
    }

    public void pauseAll() {
        if( tasksById.size() > 0) {
            for(BatteryViewModel t : tasksById.values()){
                t.pause();
            }
        }
    }

    public void addDefaultListener(EventListener2 listener) {
        addListener(ID_DEFAULT, listener);
    }

    public void resumeAll() {
        if( tasksById.size() > 0) {
            for(BatteryViewModel t : tasksById.values()){
                t.resume();
            }
        }
    }

    public void onPageChanged(Activity activity) {
        if (activity != null) {
            // When the current activity is the configured target, every task is cancelled but
            // stays in tasksById, so later fan-out calls still reach it.
            if (TextUtils.equals(activity.getLocalClassName(),
                    AppConfig.getInstance().getTargetActivityName()) && tasksById.size() > 0) {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 111),
                        StringDecoder.decode(new byte[]{}, 118));
                for(BatteryViewModel t : tasksById.values()){
                    t.cancel();
                }
            }
        }
    }

    public void dispatchEvent(String eventName, int id, Map<String, String> params) {
        // Events from ids without a registered listener are dropped.
        if( listenersById.size()>0){
            if (listenersById.get(id) != null) {
                listenersById.get(id).onEvent(eventName, params);
            }
        }

    }


}
