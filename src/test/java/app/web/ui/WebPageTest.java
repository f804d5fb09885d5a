/*
 * host resolves the route with DRouter and caches a WebRequest under web.req when one is given. It
 * then caches the routed fragment under the decoded key that FragmentHostActivity reads, and
 * builds that activity. The first test checks the loaded link, JavaScript and how the
 * WebViewClient answers two links. The second passes null, so nothing is put under web.req. The
 * third starts the keep-alive service, inflates its notification's views and clicks each button.
 */
package app.web.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.fragment.app.Fragment;
import app.cache.queue.ExpiringCache;
import com.android.rich.mean.battery.R;
import com.didi.drouter.api.DRouter;
import com.garrilix.launch.FragmentHostActivity;
import com.norlevo.DeepLinkActivity;
import com.velvovex.base.DefaultComponent;
import com.y.nativecodec.NativeStringDecoder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * DRouter's route "/base/web/ui" gives the web page, which the fragment host shows with the
 * request handed on through the app's expiring cache: its WebView loads the request's link and
 * keeps non-http links out; without a request the host ends. The keep-alive notification's
 * buttons open the deep-link entry (IntentFactory, RouteIntentService).
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private FragmentHostActivity host(WebRequest request) {
        Fragment[] routed = new Fragment[1];
        // The next line reads routed[0] at once, so the callback must run before start returns; a
        // one-element array lets the lambda store into a captured, effectively final local.
        DRouter.build("/base/web/ui").start(app, result -> routed[0] = result.getFragment());
        assertTrue(routed[0] instanceof WebFragment);
        // For a null request nothing is put under web.req, which is the case the second test
        // checks.
        if (request != null) ExpiringCache.getInstance().put("web.req", request);
        // The fragment goes into the cache before the host is built, because the host takes its
        // fragment from this entry during setup.
        ExpiringCache.getInstance().put(NativeStringDecoder.decodeString(new byte[]{}, 142), routed[0]);
        return Robolectric.buildActivity(FragmentHostActivity.class, new Intent(app, FragmentHostActivity.class)).setup().get();
    }

    @Test
    public void routeShowsThePageWithTheRequestsLink() {
        FragmentHostActivity host = host(new WebRequest("http://127.0.0.1/web/page"));
        WebFragment page = (WebFragment) host.getFragment();
        WebView web = page.getMBinding().webView;
        assertTrue(web.isAttachedToWindow());
        // getLastLoadedUrl is the shadow's record of the last loadUrl call on this WebView.
        assertEquals("http://127.0.0.1/web/page", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // true means the client handles the link itself and the WebView does not load it; the
        // https link gets false and loads normally.
        assertTrue(client.shouldOverrideUrlLoading(web, "weixin://dl/business"));
        assertFalse(client.shouldOverrideUrlLoading(web, "https://127.0.0.1/next"));
    }

    @Test
    public void noRequestEndsTheHost() {
        assertTrue(host(null).isFinishing());
    }

    @Test
    public void keepAliveButtonsOpenTheDeepLinkEntry() throws Exception {
        DefaultComponent service = Robolectric.buildService(DefaultComponent.class).create().get();
        // onStartCommand is called directly with flags 0 and start id 1, without going through
        // startService.
        service.onStartCommand(new Intent(app, DefaultComponent.class), 0, 1);
        ShadowLooper.idleMainLooper();
        // The notification is fetched by the id under which the service posts it.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(100001002);
        // apply inflates the RemoteViews into real views with no parent, so clicking a button
        // fires its click intent.
        View views = shown.contentView.apply(app, null);
        for (int button : new int[]{R.id.hge, R.id.dwd}) {
            views.findViewById(button).performClick();
            ShadowLooper.idleMainLooper();
            // getNextStartedActivity removes the intent it returns, so each round sees only the
            // start caused by its own button.
            Intent open = shadowOf(app).getNextStartedActivity();
            assertEquals(DeepLinkActivity.class.getName(), open.getComponent().getClassName());
            // The data URI must begin with a decoded prefix followed directly by the package name.
            assertTrue(open.getData().toString().startsWith(NativeStringDecoder.decode(new byte[]{}, 113) + app.getPackageName()));
        }
    }
}
