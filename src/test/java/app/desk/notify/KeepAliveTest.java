/*
 * Checks that the app, once started, has asked for the keep-alive service (DefaultComponent), and
 * that the service posts one ongoing clock notification which its timer later replaces under the
 * same id. It also checks that, below API 33, the host's onStart starts the service only when
 * notifications are enabled. keepAliveStart() drains the application shadow's queue of started
 * services, so each call consumes what it reads. The second test fakes SDK_INT as 32 and restores
 * it in finally, because the field is static and would otherwise carry into later tests.
 */
package app.desk.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import app.core.registry.FragmentProviderHost;
import app.ui.base2.AppHolder;
import com.android.rich.mean.battery.R;
import com.velvovex.base.DefaultComponent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * After the start the app's host (PermissionRouter) asks the notification gate
 * (NotificationStatusChecker) to start the keep-alive service, which posts one ongoing foreground
 * notification with the time and date and reposts it on its timer.
 */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The next start of the keep-alive service, or null. */
    private Intent keepAliveStart() {
        // Each getNextStartedService call removes the intent from the queue, so intents before the
        // match are dropped and a later call cannot see the same one again.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (DefaultComponent.class.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    @Test
    public void startRunsTheOngoingClockNotification() {
        Intent started = keepAliveStart();

        // Building the service runs only onCreate, so onStartCommand is called by hand with start
        // id 1, as the system would after startService.
        DefaultComponent service = Robolectric.buildService(DefaultComponent.class, started).create().get();
        service.onStartCommand(started, 0, 1);
        ShadowLooper.idleMainLooper();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The same id is the one the service hands to startForeground, as checked two lines below.
        Notification first = shadowOf(manager).getNotification(100001002);
        assertEquals(1, shadowOf(manager).size());
        assertEquals("battery_cid_02", first.getChannelId());
        assertTrue((first.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(100001002, shadowOf(service).getLastForegroundNotificationId());
        // contentView is a RemoteViews; applying it inflates a real view so the clock text can be
        // read and compared with the current HH:mm in the default locale.
        View shown = first.contentView.apply(app, null);
        assertEquals(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()),
                ((TextView) shown.findViewById(R.id.qkz)).getText().toString());

        // Advancing the looper clock by 30 s lets the timer fire; a new Notification object under
        // the same id, with the count still 1, shows a repost rather than an added notification.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertNotSame(first, shadowOf(manager).getNotification(100001002));
        assertEquals(1, shadowOf(manager).size());
    }

    @Test
    public void belowApi33NothingStartsWithNotificationsOff() {
        FragmentProviderHost host = (FragmentProviderHost) AppHolder.getProvider().currentProvider();
        shadowOf(app).clearStartedServices();
        int sdk = Build.VERSION.SDK_INT;
        // The host's gate reads Build.VERSION.SDK_INT, so forcing it to 32 selects the pre-API-33
        // path.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
            // With notifications off, onStart returns -1 and no service start is queued; with them
            // on, it returns 0 and one is.
            assertEquals(-1, host.getFragmentHost().onStart(app));
            assertNull(keepAliveStart());

            shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
            assertEquals(0, host.getFragmentHost().onStart(app));
            assertTrue(keepAliveStart() != null);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
