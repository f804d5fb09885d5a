/*
 * Keeps analytics event records in a local SQLite table and uploads them in batches. uploadRecords
 * first checks a series of gates. It then reads, on a background task, the rows its query returns,
 * deletes those rows, wraps the parsed events in one gzip-compressed request and posts it. A reply
 * that is not a success goes to sendPayload for a second attempt, and events that still fail are
 * written back through storeRecords and insertRecord. The singleton shares the database helper,
 * which openDatabase must create first, and the uploading flag, which blocks a second batch while
 * one is in flight.
 */
package app.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.text.TextUtils;

import com.y.nativecodec.NativeStringDecoder;

import app.ads.sdk.wrapper.AdSdkManager;
import app.http.client.HttpClientManager;
import app.http.client.HttpResponse;
import ads.mediation.logging.Constants;
import app.http.client.logging.LogUtil;
import ads.mediation.logging.MmkvStore;
import ads.mediation.logging.TimeSync;
import analytics.core.device.config.EventTracker;
import sdk.core.stats.track.event.PayloadBuilder;
import app.network.task.HttpClient;
import app.network.task.StatsManager;
import app.task.TaskExecutor;
import app.network.counter.Counter;
import analytics.core.device.DeviceInfo;
import app.common.text.codec.strings.StringDecoder;
import app.util.text.builder.TextBuilder;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventUploader {
    /**
     * Null until openDatabase runs; delete, insertRecord and uploadRecords log and return while it
     * is null, and countRecords reports -1.
     */
    private DatabaseHelper dbHelper;
    private static EventUploader instance;
    /**
     * 1 while a batch is being sent, 0 otherwise; uploadRecords sets it, and the success,
     * second-attempt, empty and error paths set it back to 0.
     */
    public int uploading = 0;

    private EventUploader() {
    }

    /**
     * Lazily creates the single instance on the first call.
     */
    public static EventUploader getInstance() {
        if (instance == null) {
            instance = new EventUploader();
        }
        return instance;
    }

    /**
     * Only the first call creates the helper (schema version 1); later calls keep the existing
     * one, even when given another context.
     */
    public void openDatabase(Context context) {
        if (dbHelper == null)
            dbHelper = new DatabaseHelper(context, NativeStringDecoder.decode(new byte[]{}, 111), null, 1);
    }

    //删除已记录
    public void delete(String ids) {
        if (dbHelper == null) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 140), NativeStringDecoder.decode(new byte[]{}, 158));
            return;
        }
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // The ids string is placed between a decoded prefix and suffix to form the statement,
            // so it must be the id list built by uploadRecords. Errors are logged and swallowed,
            // so a caller cannot tell whether rows were removed.
            String strsql = StringDecoder.decode(new byte[]{}, 250) + ids + StringDecoder.decode(new byte[]{}, 59);
            db.execSQL(strsql);
            LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 136), NativeStringDecoder.decode(new byte[]{}, 182) + ids + NativeStringDecoder.decode(new byte[]{}, 194));
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.logNotice(StringDecoder.decode(new byte[]{}, 207), e.getMessage());
        }
    }

    //解析数据库中的记录
    public JSONObject parseRecord(String jsonText) {
        JSONObject jo = null;
        try {
            jo = new JSONObject(jsonText);
            // optInt yields 0 when the field is missing, so records without it are also treated as
            // carrying a boot-relative time.
            if (jo.optInt(NativeStringDecoder.decode(new byte[]{}, 163)) == 0) {
                long stime = jo.optLong(NativeStringDecoder.decode(new byte[]{}, 5));
                long now = SystemClock.elapsedRealtime();
                if (stime > 0) {
                    // Only a positive time earlier than the current boot clock is converted; any
                    // other value is left unchanged.
                    if (stime < now) {
                        //将开机时间戳换算为实际时间
                        long realstime = TimeSync.getInstance().getCurrentDate().getTime() - (now - stime);
                        jo.put(StringDecoder.decode(new byte[]{}, 155), realstime);
                    }
                }
            }
            // These two fields are dropped from every record, converted or not, before it joins
            // the upload.
            jo.remove(StringDecoder.decode(new byte[]{}, 184));
            jo.remove(StringDecoder.decode(new byte[]{}, 56));
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.logNotice(StringDecoder.decode(new byte[]{}, 209), NativeStringDecoder.decode(new byte[]{}, 244) + e);
        }
        // Returns null if the text is not valid JSON; if a later step throws, the object is
        // returned as far as it had been edited.
        return jo;
    }

    /**
     * Second attempt for a batch whose first post did not succeed; data is the already compressed
     * body and array holds its events, so they can be stored again.
     */
    public void sendPayload(byte[] data, JSONArray array) {
        try {
            // Posts through a different client than the first attempt, keyed by the user id
            // instead of the fallback id.
            Response response = HttpClient.getInstance().post(StatsManager.getInstance().getUserId(), data);
            int code = response.code();
            if (code == 200) {
                uploading = 0;
                LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 135), StringDecoder.decode(new byte[]{}, 230));
            } else {
                // Any non-200 status puts the events back into the table, so a later uploadRecords
                // picks them up.
                LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 179), NativeStringDecoder.decode(new byte[]{}, 233) + code + NativeStringDecoder.decode(new byte[]{}, 51) + response.message());
                uploading = 0;
                storeRecords(array);
            }
        } catch (Throwable e) {
            uploading = 0;
            e.printStackTrace();
            storeRecords(array);
            LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 203), NativeStringDecoder.decode(new byte[]{}, 191) + e);
        }
    }

    public void applyConfig(JSONObject result) {
        LogUtil.logInfoMessage(NativeStringDecoder.decode(new byte[]{}, 114), StringDecoder.decode(new byte[]{}, 132));
        // Each of the three hosts is written only when nothing is stored under its key yet, so a
        // value from the server never replaces an existing one.
        String host = MmkvStore.getString(Constants.HOST_KEY, "");
        if (TextUtils.isEmpty(host)) {
            String newHost = result.optString(StringDecoder.decode(new byte[]{}, 229));
            if (!TextUtils.isEmpty(newHost)) {
                MmkvStore.putString(Constants.HOST_KEY, newHost);
                LogUtil.logInfoMessage(StringDecoder.decode(new byte[]{}, 82), StringDecoder.decode(new byte[]{}, 87) + newHost);
            }
        }
        host = MmkvStore.getString(Constants.BACKUP_HOST_KEY, "");
        if (TextUtils.isEmpty(host)) {
            String newHost = result.optString(NativeStringDecoder.decode(new byte[]{}, 169));
            if (!TextUtils.isEmpty(newHost)) {
                MmkvStore.putString(Constants.BACKUP_HOST_KEY, newHost);
                LogUtil.logInfoMessage(StringDecoder.decode(new byte[]{}, 89), StringDecoder.decode(new byte[]{}, 154) + newHost);
            }
        }
        host = MmkvStore.getString(Constants.EXTRA_HOST_KEY, "");
        if (TextUtils.isEmpty(host)) {
            String newHost = result.optString(NativeStringDecoder.decode(new byte[]{}, 193));
            if (!TextUtils.isEmpty(newHost)) {
                MmkvStore.putString(Constants.EXTRA_HOST_KEY, newHost);
                LogUtil.logInfoMessage(StringDecoder.decode(new byte[]{}, 73), NativeStringDecoder.decode(new byte[]{}, 88) + newHost);
            }
        }
        // The ad SDK login runs only while statistics are not enabled and the reply holds both an
        // app key and an app id.
        if (!StatsManager.getInstance().isEnabled()) {
            String appKey = result.optString(NativeStringDecoder.decode(new byte[]{}, 195));
            String appId = result.optString(StringDecoder.decode(new byte[]{}, 42));
            if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appId)) {
                //登录SDK
                AdSdkManager.getSharedInstance().login(appKey, appId, 0);
                MmkvStore.putBoolean(NativeStringDecoder.decode(new byte[]{}, 46), true);
                MmkvStore.putInt(NativeStringDecoder.decode(new byte[]{}, 104), 1);
                String tag = NativeStringDecoder.decode(new byte[]{}, 65);
                StringBuilder builder = new StringBuilder();
                TextBuilder.appendDecoded(new byte[]{}, 205, builder, appId);
                LogUtil.logInfoMessage(tag, builder.append(NativeStringDecoder.decode(new byte[]{}, 212)).append(appKey).toString());
            }
        }
    }

    //缓存发送失败的事件记录，以便下次再传递
    public void storeRecords(JSONArray array) {
        // Each array element is reinserted as its own row, with its JSON text in the second
        // column.
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 113), StringDecoder.decode(new byte[]{}, 82));
        try {
            // An exception on one element ends the loop, so the elements after it are not
            // reinserted.
            for (int i = 0; i < array.length(); i++) {
                JSONObject jo = array.getJSONObject(i);
                //插入记录
                insertRecord(NativeStringDecoder.decode(new byte[]{}, 15), jo.toString());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 137), NativeStringDecoder.decode(new byte[]{}, 35) + e);
        }
    }

    //将记录插入数据库
    public void insertRecord(String col1, String col2) {
        LogUtil.logInfoMessage(NativeStringDecoder.decode(new byte[]{}, 42), NativeStringDecoder.decode(new byte[]{}, 6) + col1);
        if (dbHelper == null) {
            LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 19), StringDecoder.decode(new byte[]{}, 23));
            return;
        }
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            String strsql = StringDecoder.decode(new byte[]{}, 105);
            // The two values go in as bind arguments rather than being joined into the SQL text.
            db.execSQL(strsql, new String[]{col1, col2});
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.logNotice(NativeStringDecoder.decode(new byte[]{}, 130), e.getMessage());
        }
    }

    //从SQLite中批量读取所有记录帮批量上传
    public synchronized void uploadRecords() {
        // Gates run in this order: a batch in flight, no network, clock not yet synced (which
        // starts a sync instead), missing carrier or app key, then no database; each ends the call
        // without sending.
        if (uploading == 1) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 209), NativeStringDecoder.decode(new byte[]{}, 3));
            return;
        }
        //判断网络可用
        if (!StatsManager.getInstance().isNetworkAvailable(EventTracker.getInstance().context)) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 217), StringDecoder.decode(new byte[]{}, 29));
            return;
        }
        //未同步时间直接同步，不执行上传记录
        if (!TimeSync.getInstance().synced) {
            TimeSync.getInstance().syncTime();
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 126), StringDecoder.decode(new byte[]{}, 242));
            return;
        }
        long now = System.currentTimeMillis();
        long lastTryTime = Counter.getInstance().lastTime;
        // With no earlier try (lastTime 0), a missing carrier or decrypted app key blocks the
        // upload.
        if (lastTryTime == 0 && (TextUtils.isEmpty(DeviceInfo.getInstance().getCarrier())
                || TextUtils.isEmpty(DeviceInfo.getInstance().getDecryptedAppKey()))) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 54), StringDecoder.decode(new byte[]{}, 110) + lastTryTime + NativeStringDecoder.decode(new byte[]{}, 120));
            return;
        }
        // Within 60 s of the last try the same check applies: a try 30000 ms ago with an empty
        // carrier returns here, while one 90000 ms ago goes on even with the carrier empty.
        if (now - lastTryTime <= 60 * 1000
                && (TextUtils.isEmpty(DeviceInfo.getInstance().getCarrier())
                || TextUtils.isEmpty(DeviceInfo.getInstance().getDecryptedAppKey()))) {
            LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 187), NativeStringDecoder.decode(new byte[]{}, 241));
            return;
        }
        if (dbHelper == null) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 202), NativeStringDecoder.decode(new byte[]{}, 181));
            return;
        }
        // Set before the task is queued, so calls arriving while it runs stop at the first check.
        uploading = 1;
        //异步查询
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                StringBuffer sb = new StringBuffer();
                JSONArray deleted = null;
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // The query ends with the value of getSessionTimeout(); every row it returns goes
                // into this one batch.
                String querysql = NativeStringDecoder.decode(new byte[]{}, 17) + StatsManager.getInstance().getSessionTimeout();
                Cursor cursor = db.rawQuery(querysql, null);
                int count = cursor.getCount();
                // With no pending rows, the flag is cleared and nothing is sent.
                if (count == 0) {
                    cursor.close();
                    uploading = 0;
                    LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 20), NativeStringDecoder.decode(new byte[]{}, 246));
                    return;
                }
                try {
                    //整合成批量的发送格式
                    JSONObject requestData = PayloadBuilder.getInstance().createRequestJson();
                    requestData.put(StringDecoder.decode(new byte[]{}, 188), DeviceInfo.getInstance().getDecryptedAppKey());
                    requestData.put(NativeStringDecoder.decode(new byte[]{}, 212), DeviceInfo.getInstance().getCarrier());
                    requestData.put(NativeStringDecoder.decode(new byte[]{}, 20), TimeSync.getInstance().getCurrentDate().getTime());
                    requestData.put(NativeStringDecoder.decode(new byte[]{}, 41), count);
                    // The events array must already exist in the object from createRequestJson. If
                    // it does not, the exception is caught before any row is deleted, so the rows
                    // stay in the table.
                    JSONArray events = requestData.getJSONArray(StringDecoder.decode(new byte[]{}, 207));
                    // Each row adds its parsed event to the batch, and its id followed by a
                    // separator to the id list.
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 0)));
                        String jsonText = cursor.getString(cursor.getColumnIndex(NativeStringDecoder.decode(new byte[]{}, 149)));
                        //添加解析
                        events.put(parseRecord(jsonText));
                        //记录记录的ID
                        sb.append(id + StringDecoder.decode(new byte[]{}, 210));
                    }
                    cursor.close();
                    // Trims the last character from the id list, so it does not end with the
                    // separator added after the final id.
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    //删除相关记录
                    delete(sb.toString());
                    // Rows are deleted before sending; keeping the events here lets the catch
                    // block write them back if anything after this point throws.
                    deleted = events;
                    //待发送的数据
                    String payloadText = requestData.toString();
                    LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 123), NativeStringDecoder.decode(new byte[]{}, 229) + payloadText);
                    //转为二进制数组再发送
                    byte[] payload = StatsManager.getInstance().gzipCompress(payloadText);
                    HttpResponse httpResponse = HttpClientManager.getInstance().postBytes(StatsManager.getInstance().getFallbackId(), payload);
                    String data = httpResponse.getBody();
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 241), NativeStringDecoder.decode(new byte[]{}, 143) + data);
                    // Success needs two checks: the HTTP status must equal a decoded string, and
                    // the code field in the JSON body must be 200. Failing either hands the same
                    // bytes and events to sendPayload.
                    if (StringDecoder.decode(new byte[]{}, 24).equals("" + httpResponse.getCode())) {
                        JSONObject result = new JSONObject(data);
                        int code = result.optInt(StringDecoder.decode(new byte[]{}, 168));
                        String message = result.optString(NativeStringDecoder.decode(new byte[]{}, 120));
                        // Only a confirmed success applies the reply's config and clears the flag
                        // here; sendPayload clears it on its own paths.
                        if (code == 200) {
                            //应用远程配置
                            applyConfig(result);
                            //成功传递，结束方法
                            uploading = 0;
                            LogUtil.logInfoMessage(NativeStringDecoder.decode(new byte[]{}, 191), StringDecoder.decode(new byte[]{}, 136) + code + NativeStringDecoder.decode(new byte[]{}, 207) + message);
                        } else {
                            //再次发送一次
                            sendPayload(payload, events);
                        }
                    } else {
                        //再次发送一次
                        sendPayload(payload, events);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    uploading = 0;
                    cursor.close();
                    // deleted is still null if the failure came before the rows were removed, so
                    // events are reinserted only once they have left the table.
                    if (deleted != null) {
                        storeRecords(deleted);
                    }
                    LogUtil.logNotice(NativeStringDecoder.decode(new byte[]{}, 88), NativeStringDecoder.decode(new byte[]{}, 69) + e);
                }
            }
        });
    }

    //获取未发送的记录数
    public synchronized int countRecords() {
        // Synchronized with uploadRecords, but the upload itself runs on the executor after
        // uploadRecords returns.
        Cursor c = null;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            String countsql = StringDecoder.decode(new byte[]{}, 21);
            c = db.rawQuery(countsql, null);
            c.moveToFirst();
            // The count is read from the first column of the first result row.
            int count = c.getInt(0);
            return count;
        } catch (Throwable e) {
            LogUtil.logNotice(NativeStringDecoder.decode(new byte[]{}, 232), NativeStringDecoder.decode(new byte[]{}, 54) + e.getMessage());
            // -1 signals any failure, including a database that openDatabase never created.
            return -1;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }
}
