/*
 * Posts and updates one download notification per URL, mapping each URL to an integer notification
 * id through a 28-bit string hash. show builds a builder in either a custom RemoteViews layout or
 * the standard layout, stores it in shared fields and posts it. updateProgress, updateTitle,
 * updateLargeIcon and showComplete then change that same builder and repost it under the id
 * recorded for the given URL. Each built notification gets its own low-importance channel and a
 * broadcast tap intent carrying the URL, id and a length value. cancelByKey removes a URL's
 * notification and its recorded file.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.android.rich.mean.battery.R;
import com.zalvelia.download.FileActionReceiver;
import com.y.nativecodec.NativeStringDecoder;
import app.common.text.codec.strings.StringDecoder;

import java.io.File;
import java.util.HashMap;
import com.y.b.PlatformValues;

/**
 * One shared instance holds a single builder, layout and notification, so every update acts on
 * whichever builder show produced last, whatever URL it is posted under.
 */
public class NotificationHelper {
    public static final int STATE_ACTIVE = 1;
    public static final String PREFS_KEY = StringDecoder.decode(new byte[]{}, 168);

    public static final int STATE_DONE = 3;

    public static final int STATE_FAILED = 4;

    public static final int STYLE_DEFAULT = 1;
    public static final int STYLE_PROGRESS = 2;
    /**
     * show compares the style against this constant, so passing the value 2 always selects the
     * custom layout.
     */
    public static final int STYLE_CUSTOM = 2;
    public static final int STYLE_SILENT = 3;

    /**
     * Used as the small icon, the large-icon bitmap and the custom layout's image in every built
     * notification.
     */
    private int smallIcon = R.drawable.kg;

    private NotificationManager notificationManager;
    private Notification notification;
    private NotificationCompat.Builder builder;
    private RemoteViews remoteViews;
    private Context context;
    /**
     * Maps each URL to the decimal text of its notification id, for example "ab" to "1650".
     */
    private HashMap<String, String> notificationIds;
    /**
     * Maps each URL to the file recorded for it by showComplete.
     */
    private HashMap<String, File> files;
    private static NotificationHelper instance;

    private NotificationHelper(Context context) {
        notificationManager =
                (NotificationManager) PlatformValues.service(context, NativeStringDecoder.decodeString(new byte[]{}, 69), NotificationManager.class);
        this.context = context;
        this.notificationIds = new HashMap<>();
        this.files = new HashMap<>();
    }

    public static NotificationHelper getInstance(Context context) {
        // Not synchronized; the context from the first call is kept and contexts passed later are
        // ignored.
        if (instance == null) instance = new NotificationHelper(context);
        return instance;
    }

    private int toNotificationId(String string) {
        // computeHash keeps its value below 2^28, so the mask leaves it unchanged and the cast
        // yields a non-negative int. An empty string gives id 0.
        final long l = computeHash(string.getBytes()) & 0xFFFFFFFFL;
        return (int) l;
    }

    private NotificationCompat.Builder buildCustomNotification(
            Context context, int id, String title, String content, String url, int icon, int length) {
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.v7v);
        remoteViews.setImageViewResource(R.id.d_3, icon);
        remoteViews.setTextViewText(R.id.d2l, title);
        remoteViews.setTextViewText(R.id.qza, content);
        final Intent downloadFailOnClick = new Intent(context, FileActionReceiver.class);
        downloadFailOnClick.setAction(StringDecoder.decode(new byte[]{}, 123));
        // The caller's progress argument arrives here as length and travels in the broadcast as an
        // extra.
        downloadFailOnClick.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 126), length);
        downloadFailOnClick.putExtra(StringDecoder.decode(new byte[]{}, 239), id);
        downloadFailOnClick.putExtra(StringDecoder.decode(new byte[]{}, 134), url);
        // Using the notification id as the request code with FLAG_UPDATE_CURRENT gives each URL
        // its own PendingIntent and replaces the extras when the same URL is shown again.
        final PendingIntent pendingIntentFailOnClick =
                PendingIntent.getBroadcast(context, id, downloadFailOnClick, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later, the channel id is the notification id, so each URL gets its
            // own silent, minimum-importance channel. It is recreated on every build.
            final NotificationChannel notificationChannel =
                    new NotificationChannel(String.valueOf(id), title, NotificationManager.IMPORTANCE_MIN);
            notificationChannel.setDescription(content);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationChannel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The builder is ongoing and uses the custom RemoteViews as its content view, so later
        // updates edit the remoteViews field and repost.
        return new NotificationCompat.Builder(context, String.valueOf(id))
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(icon)
                .setWhen(System.currentTimeMillis())
                .setChannelId(String.valueOf(id))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon))
                .setContentIntent(pendingIntentFailOnClick)
                .setPriority(Notification.PRIORITY_LOW)
                .setCustomContentView(remoteViews)
                .setContent(remoteViews)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setAutoCancel(true);
    }

    private NotificationCompat.Builder buildDefaultNotification(
            Context context, int id, String title, String content, String url, int icon, int length) {
        final Intent downloadFailOnClick = new Intent(context, FileActionReceiver.class);
        downloadFailOnClick.setAction(NativeStringDecoder.decodeString(new byte[]{}, 156));
        downloadFailOnClick.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 145), length);
        downloadFailOnClick.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 156), id);
        downloadFailOnClick.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 21), url);
        final PendingIntent pendingIntentFailOnClick =
                PendingIntent.getBroadcast(context, id, downloadFailOnClick, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationChannel notificationChannel =
                    new NotificationChannel(String.valueOf(id), title, NotificationManager.IMPORTANCE_MIN);
            notificationChannel.setDescription(content);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationChannel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        return new NotificationCompat.Builder(context, String.valueOf(id))
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(icon)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon))
                .setContentIntent(pendingIntentFailOnClick)
                .setPriority(Notification.PRIORITY_LOW)
                .setDefaults(8)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true);
    }

    public void updateLargeIcon(Bitmap bitmap, String url) {
        if (notificationManager == null || builder == null) return;
        builder.setLargeIcon(bitmap);
        final String id = notificationIds.get(url);
        // Reposts only if show has recorded an id for this URL. Otherwise the change stays on the
        // builder until the next post.
        if (!TextUtils.isEmpty(id)) notificationManager.notify(Integer.parseInt(id), builder.build());
    }

    public void updateProgress(int progress, String url) {
        if (notificationManager == null || builder == null) return;
        // Once any custom notification has been built, remoteViews stays non-null, so this branch
        // updates the layout's bar and hides its content text.
        if (remoteViews != null) {
            remoteViews.setViewVisibility(R.id.x_h, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.qza, View.GONE);
            remoteViews.setProgressBar(R.id.x_h, 100, progress, false);
        } else {
            // The bar's scale is 0 to 100. For progress 42, the text becomes "42" plus a decoded
            // suffix, and the bar shows 42 of 100. At 100 or more, the text is replaced.
            builder.setContentText(progress + StringDecoder.decode(new byte[]{}, 99));
            builder.setProgress(100, progress, false);
            if (progress >= 100) builder.setContentText(NativeStringDecoder.decodeString(new byte[]{}, 105));
        }
        final String id = notificationIds.get(url);
        if (!TextUtils.isEmpty(id)) notificationManager.notify(Integer.parseInt(id), builder.build());
    }

    /**
     * Show the notification. The silent style keeps the previously built builder.
     */
    public void show(String title, String content, String url, int progress, int style) {
        // An empty URL posts nothing, because the id is derived from it.
        if (TextUtils.isEmpty(url)) return;
        final int id = toNotificationId(url);
        // Records the id so that later updates by URL find the same notification.
        notificationIds.put(url, String.valueOf(id));
        if (style == STYLE_CUSTOM) builder = buildCustomNotification(context, id, title, content, url, smallIcon,
                progress);
        else if (style != STYLE_SILENT)
            builder = buildDefaultNotification(context, id, title, content, url, smallIcon, progress);
        // With the silent style, no builder is made and the one from the previous call is reposted
        // under this URL's id.
        notification = builder.build();
        // Dismisses any notification already shown under this id before posting the fresh one.
        cancel(id);
        notificationManager.notify(id, notification);
    }

    public void showComplete(File file, String url) {
        // Needs a builder from an earlier show call. Otherwise nothing happens, not even recording
        // the file.
        if (notificationManager == null || builder == null) return;
        if (remoteViews != null) {
            remoteViews.setViewVisibility(R.id.x_h, View.GONE);
            remoteViews.setTextViewText(R.id.d2l, NativeStringDecoder.decodeString(new byte[]{}, 252));
            remoteViews.setViewVisibility(R.id.qza, View.VISIBLE);
            remoteViews.setProgressBar(R.id.x_h, 100, 100, false);
        } else {
            builder.setContentText(NativeStringDecoder.decodeString(new byte[]{}, 183));
            builder.setProgress(100, 100, false);
        }
        // This decoded default id is used when the URL has no recorded id. It is posted only if it
        // is non-empty.
        String id2 = StringDecoder.decode(new byte[]{}, 246);
        if (notificationIds != null && !TextUtils.isEmpty(url) && notificationIds.containsKey(url))
            id2 = notificationIds.get(url);
        if (!TextUtils.isEmpty(id2)) notificationManager.notify(Integer.parseInt(id2), builder.build());
        // Records the file even when no notification was posted, so getFile can return it later.
        files.put(url, file);
    }

    public void cancel(int id) {
        if (notificationManager == null) return;
        notificationManager.cancel(id);
        notificationIds.remove(String.valueOf(id));
    }

    public void cancelByKey(String key) {
        if (notificationManager == null) return;
        final String id = notificationIds.get(key);
        // Cancels only if an id was recorded. The file entry below is removed either way.
        if (!TextUtils.isEmpty(id)) {
            notificationManager.cancel(Integer.parseInt(id));
            notificationIds.remove(key);
        }
        files.remove(key);
    }

    public void updateTitle(String title, String key) {
        // Changes the title in the custom layout while one exists, and otherwise in the builder.
        if (notificationManager == null || builder == null) return;
        if (remoteViews != null) remoteViews.setTextViewText(R.id.d2l, title);
        else builder.setContentTitle(title);
        final String id2 = notificationIds.get(key);
        if (!TextUtils.isEmpty(id2)) notificationManager.notify(Integer.parseInt(id2), builder.build());
    }

    /**
     * Shifts in four bits per byte and folds anything above bit 27 back into the low bits, so the
     * result stays below 2^28. For "ab": 97, then 97×16+98 = 1650.
     */
    public long computeHash(byte[] key) {
        final int length = key.length;
        long h = 0;
        for (int i = 0; i < length; i++) {
            h = (h << 4) + (key[i] & 0xFF);
            // g holds the bits above bit 27. XOR-ing g itself clears them after g>>24 has been
            // mixed into the lower bits.
            final long g = h & ~0xFFFFFFFL;
            if (g != 0) {
                h ^= (g >> 24);
                h ^= g;
            }
        }
        return h;
    }

    /**
     * Returns the notification from the most recent show call, or null before the first one.
     */
    public Notification getNotification() {
        return notification;
    }

    /**
     * Affects only notifications built after this call.
     */
    public void setSmallIcon2(int smallIcon) {
        this.smallIcon = smallIcon;
    }

    /**
     * Returns null for URLs that showComplete never recorded or that cancelByKey removed.
     */
    public File getFile(String url) {
        return files.get(url);
    }
}
