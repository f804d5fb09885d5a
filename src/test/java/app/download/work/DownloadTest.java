/*
 * Drives a download end to end. It opens WebViewActivity2 and fires its WebView's download
 * listener with a URL on the local FileServer, cancels the first prompt to check that it comes
 * back, then confirms the second. It then polls WorkManager by the task's tag until the work
 * finishes. It checks the saved file's size and folder, the single remaining notification's text
 * and hidden view, and that tapping it starts a view of a fileprovider content URI and clears the
 * notification. The last test checks that submit(null) returns 0.
 */
package app.download.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.common.text.codec.strings.StringDecoder;
import app.notification.NotificationHelper;
import com.android.rich.mean.battery.R;
import com.velrato.nativeloader.WebViewActivity2;
import com.y.nativecodec.NativeStringDecoder;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import serverstub.FileServer;

/**
 * A download link of the JS page (WebViewActivity2) asks first, then TaskScheduler's worker
 * fetches the file from the loopback file server into the cache folder while its notification runs
 * to complete; tapping the notification opens the file through the app's file provider and clears
 * the notification.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pageDownloadLandsInTheCacheAndItsNotificationOpensIt() throws Exception {
        // The query asks for a 20000-byte body, the length the saved file is checked against.
        String url = FileServer.start() + FileServer.FILES + "report.pdf?bytes=20000";
        Intent start = new Intent(app, WebViewActivity2.class)
                .putExtra(StringDecoder.decodeString(new byte[]{}, 176), "http://127.0.0.1/page");
        WebViewActivity2 page = Robolectric.buildActivity(WebViewActivity2.class, start).setup().get();
        WebView web = page.findViewById(R.id.dqx);
        // Arguments are URL, user agent, content disposition, MIME type and content length; the
        // blank strings leave the name to the URL.
        shadowOf(web).getDownloadListener().onDownloadStart(url, "", "", "application/pdf", 20000);
        // Dismissed with the back key, the prompt comes again on the next request.
        ShadowDialog.getLatestDialog().cancel();
        // Lets the cancel's handling run before the second request arrives.
        ShadowLooper.idleMainLooper();
        shadowOf(web).getDownloadListener().onDownloadStart(url, "", "", "application/pdf", 20000);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // Confirming hands the URL to the scheduler, which queues the worker.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The task's id: the notification helper's hash of the URL.
        String task = String.valueOf((int) NotificationHelper.getInstance(app).computeHash(url.getBytes()));
        List<WorkInfo> work = null;
        // Up to 200 rounds, 50 ms apart (about 10 s); it stops at any finished state, so the next
        // assert reports a failure or cancellation rather than a timeout.
        for (int i = 0; i < 200; i++) {
            work = WorkManager.getInstance(app).getWorkInfosByTag(task).get();
            if (!work.isEmpty() && work.get(0).getState().isFinished()) break;
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(WorkInfo.State.SUCCEEDED, work.get(0).getState());
        // The worker's output data carries the saved file's path.
        File file = new File(work.get(0).getOutputData().getString(NativeStringDecoder.decodeString(new byte[]{}, 118)));
        assertEquals(20000, file.length());
        // The cache folder's path with the download folder's (hidden) name appended.
        assertTrue(file.getPath().startsWith(app.getExternalCacheDir().getPath()));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).size());
        Notification done = shadowOf(manager).getAllNotifications().get(0);
        // The finished notification's RemoteViews are inflated to read its text and to check that
        // one view is hidden in this state.
        View shown = done.contentView.apply(app, null);
        assertEquals(NativeStringDecoder.decodeString(new byte[]{}, 252),
                ((TextView) shown.findViewById(R.id.d2l)).getText().toString());
        assertEquals(View.GONE, shown.findViewById(R.id.x_h).getVisibility());

        // Sending the PendingIntent and idling runs its handler, which must start the viewer and
        // cancel the notification.
        done.contentIntent.send();
        ShadowLooper.idleMainLooper();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content", open.getData().getScheme());
        assertEquals(app.getPackageName() + ".fileprovider", open.getData().getAuthority());
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void submitWithoutRequestIsZero() {
        // A null request yields 0 instead of throwing.
        assertEquals(0, TaskScheduler.getInstance(app).submit(null));
    }
}
