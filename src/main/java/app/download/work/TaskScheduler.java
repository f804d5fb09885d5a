/*
 * Schedules file downloads as WorkManager jobs and routes progress events back to per-download
 * listeners. Callers build a TaskRequest, pass it to submit, which records its network flags by
 * URL and hands it to enqueue; enqueue derives a target file, computes a numeric id from the URL,
 * and starts a unique DownloadWorker job tagged with that id. Events posted on the default
 * EventBus reach onMessageEvent and go to the listener registered under the matching id.
 * cancelByTag undoes all of this for one URL.
 */
package app.download.work;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.y.nativecodec.NativeStringDecoder;

import java.io.File;
import java.util.HashMap;

import app.common.text.codec.strings.StringDecoder;
import app.util.text.builder.TextBuilder;

import app.http.client.logging.LogUtil;
import ads.mediation.logging.SharedPrefs;

import app.notification.NotificationHelper;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class TaskScheduler {
    private Context appContext;
    /**
     * Pending requests keyed by the id that enqueue derives from the URL, so a resubmitted URL
     * replaces its earlier entry.
     */
    private HashMap<Long, TaskRequest> requests;
    private HashMap<Long, TaskListener> listeners;
    /**
     * Both flag maps are keyed by URL, not by id, and are only cleared in cancelByTag.
     */
    private HashMap<String, Boolean> unmeteredFlags;
    private HashMap<String, Boolean> roamingFlags;
    /**
     * Process-wide single instance; its context comes from the first getInstance call and later
     * contexts are ignored.
     */
    private static TaskScheduler instance;

    private TaskScheduler(Context context) {
        this.appContext = context;
        requests = new HashMap();
        unmeteredFlags = new HashMap();
        roamingFlags = new HashMap();
        listeners = new HashMap();
        // Registration lets onMessageEvent receive events for the lifetime of the singleton.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    public static TaskScheduler getInstance(Context context) {
        if(instance == null) {
            instance = new TaskScheduler(context);
        }
        return instance;
    }

    /**
     * Mutable builder whose setters return this for chaining; the defaults are an empty
     * subdirectory and description, one worker and one retry, while the title stays null until
     * set.
     */
    public static class TaskRequest {
        private String subDir = "";
        private String url;
        private int concurrency = 1;
        private int retryCount = 1;
        private String title;
        private boolean wifiOnly;
        private boolean allowRoaming;
        private String description = "";

        public TaskRequest(String url) {
            this.url = url;
        }

        public TaskRequest setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * The getters are static and take the request explicitly rather than reading this.
         */
        public static String getTitle(TaskRequest request) {
            return request.title;
        }

        public static String getSubDir(TaskRequest request) {
            return request.subDir;
        }

        public TaskRequest setSubDir(String subDir) {
            this.subDir = subDir;
            return this;
        }

        public static String getUrl(TaskRequest request) {
            return request.url;
        }

        public TaskRequest setWifiOnly(boolean wifiOnly) {
            this.wifiOnly = wifiOnly;
            return this;
        }
        public static boolean getWifiOnly(TaskRequest request) {
            return request.wifiOnly;
        }

        public static int getConcurrency(TaskRequest request) {
            return request.concurrency;
        }

        public TaskRequest setConcurrency(int concurrency) {
            this.concurrency = concurrency;
            return this;
        }

        public static int getRetryCount(TaskRequest request) {
            return request.retryCount;
        }

        public TaskRequest setRetryCount(int count) {
            this.retryCount = count;
            return this;
        }

        public static boolean getAllowRoaming(TaskRequest request) {
            return request.allowRoaming;
        }

        public TaskRequest setAllowRoaming(boolean allowRoaming) {
            this.allowRoaming = allowRoaming;
            return this;
        }


        public TaskRequest setDescription(String description) {
            this.description = description;
            return this;
        }

        public static String getDescription(TaskRequest request) {
            return request.description;
        }

    }
    /**
     * Receives each event whose key matches the id it was registered under.
     */
    public interface TaskListener {
        void onEvent(EventRecord event);
    }

    /**
     * Turns a request into a WorkManager job and returns its id.
     */
    private long enqueue(TaskRequest request) {
        String title = TaskRequest.getTitle(request);
        String subDir = TaskRequest.getSubDir(request);
        String urlPath = TaskRequest.getUrl(request);
        String fileName = "";
        //获取文件名
        if (urlPath.indexOf((NativeStringDecoder.decodeString(new byte[]{}, 117))) != -1) {
            fileName = urlPath.substring(urlPath.lastIndexOf((NativeStringDecoder.decodeString(new byte[]{}, 146))) + 1);
        }
        //截取文件名带割号的文件
        if (fileName.contains(StringDecoder.decodeString(new byte[]{}, 43))) {
            // replaceAll treats the decoded pattern as a regular expression and strips every
            // match.
            fileName = fileName.replaceAll(NativeStringDecoder.decodeString(new byte[]{}, 236), "");
        }
        LogUtil.logNotice(StringDecoder.decodeString(new byte[]{}, 14), TextBuilder.appendDecodedWith(new byte[]{}, 172, new StringBuilder(), fileName));
        File file = null;
        //构造保存的文件
        if (!TextUtils.isEmpty(subDir)) {
            file = new File(subDir, fileName);
        } else {
            file = new File(resolveCacheDir(appContext), fileName);
        }
        // The parent directories must exist before the worker writes the file.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // The mask keeps every bit, so the id is the hash truncated to its low 32 bits and
        // sign-extended back to long; equal URLs always give equal ids.
        long id = (int) (NotificationHelper.getInstance(appContext).computeHash(urlPath.getBytes()) & 0xFFFFFFFFFFFFFFFFL);
        //替换下载中的任务
        if(requests.containsKey(id)) {
            cancelTask(id);
        }
        requests.put(id, request);
        // Every request setting plus the resolved file path and id is passed to the worker through
        // this input data.
        Data inputData = new Data.Builder()
                .putString(StringDecoder.decodeString(new byte[]{}, 36), urlPath)
                .putString(NativeStringDecoder.decodeString(new byte[]{}, 118), file.getPath())
                .putLong(NativeStringDecoder.decodeString(new byte[]{}, 217), id)
                .putBoolean(NativeStringDecoder.decodeString(new byte[]{}, 117), TaskRequest.getAllowRoaming(request))
                .putInt(NativeStringDecoder.decodeString(new byte[]{}, 87), TaskRequest.getConcurrency(request))
                .putInt(NativeStringDecoder.decodeString(new byte[]{}, 161), TaskRequest.getRetryCount(request))
                .putBoolean(NativeStringDecoder.decodeString(new byte[]{}, 124), TaskRequest.getWifiOnly(request))
                .putString(NativeStringDecoder.decodeString(new byte[]{}, 181), title)
                .putString(StringDecoder.decodeString(new byte[]{}, 161), TaskRequest.getDescription(request))
                .build();
        OneTimeWorkRequest loadRequest = new OneTimeWorkRequest.Builder(DownloadWorker.class)
                .addTag(String.valueOf(id))
                .setInputData(inputData)
                .build();
        // With KEEP, if unfinished work already exists under this id's name, that work continues
        // and the new request is discarded.
        WorkManager.getInstance(appContext)
                .enqueueUniqueWork(String.valueOf(id), ExistingWorkPolicy.KEEP, loadRequest);
        // The id of the most recent download is persisted to shared preferences.
        SharedPrefs.putString2((StringDecoder.decodeString(new byte[]{}, 75)), StringDecoder.decodeString(new byte[]{}, 54), String.valueOf(id));
        return id;
    }

    /**
     * Returns 0 for a null request, otherwise the id from enqueue.
     */
    public long submit(TaskRequest request) {
        if(request != null) {
            unmeteredFlags.put(TaskRequest.getUrl(request), TaskRequest.getWifiOnly(request));
            roamingFlags.put(TaskRequest.getUrl(request), TaskRequest.getAllowRoaming(request));
            // A missing title is replaced with the current time in milliseconds so the worker
            // always gets one.
            if(TextUtils.isEmpty(TaskRequest.getTitle(request))) {
                request.setTitle(String.valueOf(System.currentTimeMillis()));
            }
            return enqueue(request);
        } else return 0;

    }

    /**
     * Use the id returned by submit as the key.
     */
    public void registerListener(long id, TaskListener listener) {
        listeners.put(id, listener);
    }


    private void cancelTask(long id) {
        WorkManager.getInstance(appContext)
                .cancelAllWorkByTag(String.valueOf(id));
        if(listeners != null && listeners.containsKey(id)) {
            listeners.remove(id);
        }
    }

    /**
     * EventBus calls this on the main thread, so listeners may update the UI directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRecord event) {
        if(event == null) {
            return;
        }
        // The event's getTimestamp value serves as the listener key and must equal the download
        // id.
        TaskListener taskListener = listeners.get(event.getTimestamp());
        if(taskListener != null) taskListener.onEvent(event);

    }

    /**
     * Finds the download for a URL by scanning requests, cancels its work, and clears every map
     * entry tied to it; an IllegalArgumentException anywhere is swallowed.
     */
    public void cancelByTag(String url) {
        try {
            long eventTimestamp = 0;
            if(requests != null) {
                // The first request whose URL equals the argument supplies the id; if none
                // matches, the id stays 0 and tag "0" is the one cancelled.
                for(long key : requests.keySet()) {
                    String u= TaskRequest.getUrl(requests.get(key));
                    if(!TextUtils.isEmpty(u) && url.equals(u)) {
                        eventTimestamp = key;
                        break;
                    }
                }
            }
            // The notification keyed by the URL is cancelled only when roaming was allowed for it.
            if(roamingFlags != null && roamingFlags.containsKey(url)) {
                Boolean allow = roamingFlags.get(url);
                if(allow) {
                    NotificationHelper.getInstance(appContext).cancelByKey(url);
                }
            }
            WorkManager.getInstance(appContext)
                    .cancelAllWorkByTag(String.valueOf(eventTimestamp));
            if(listeners != null && listeners.containsKey(eventTimestamp)) {
                listeners.remove(eventTimestamp);
            }
            if(requests != null && requests.containsKey(eventTimestamp)) {
                requests.remove(eventTimestamp);
            }
            if(unmeteredFlags != null && unmeteredFlags.containsKey(url)) {
                unmeteredFlags.remove(url);
            }
            if(roamingFlags != null && roamingFlags.containsKey(url)) {
                roamingFlags.remove(url);
            }
        }catch (IllegalArgumentException ex) {

        }

    }

    /**
     * Prefers the external cache directory and uses the internal one only when external storage
     * returns null.
     */
    private String resolveCacheDir(@NonNull Context context) {
        File file = context.getExternalCacheDir();
        String path;
        if(file != null) {
            path = file.getPath();
        } else {
            file = context.getCacheDir();
            path = file.getPath();
        }
        // A fixed decoded suffix is appended to the chosen cache path.
        path = TextBuilder.appendDecoded(new byte[]{}, 247, new StringBuilder().append(path));
        return path;
    }
}
