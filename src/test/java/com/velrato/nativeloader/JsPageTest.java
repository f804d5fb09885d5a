/*
 * Drives WebViewActivity2 under Robolectric: each test builds the activity from an intent through
 * open, then uses the WebView's shadow to read the last loaded URL, to fire the chrome and view
 * clients' callbacks by hand, and to fetch the registered JavaScript interface. No page is really
 * fetched. The tests check how the activity reacts to those callbacks. The request helper fakes a
 * WebResourceRequest so the error path can be steered by the main-frame flag alone.
 */
package com.velrato.nativeloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import app.common.text.codec.strings.StringDecoder;
import com.android.rich.mean.battery.R;
import com.y.nativecodec.NativeStringDecoder;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The JS page, started by intent with a link and a title, loads the link, shows the caller's
 * title over the page's own, gives its scripts the bridge, and hands the scripts' data back as
 * result 3; without a link it shows a toast and ends.
 */
@RunWith(RobolectricTestRunner.class)
public class JsPageTest {

    /**
     * Robolectric's application for the current test, used only as the intent's context.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() runs the activity through create, start and resume, so its views and clients exist
     * before a test reads them; both extra keys are obtained through the decoders rather than
     * written as literals.
     */
    private WebViewActivity2 open(String url) {
        Intent start = new Intent(app, WebViewActivity2.class)
                .putExtra(StringDecoder.decodeString(new byte[]{}, 176), url)
                .putExtra(NativeStringDecoder.decodeString(new byte[]{}, 149), "Caller title");
        return Robolectric.buildActivity(WebViewActivity2.class, start).setup().get();
    }

    @Test
    public void pageLoadsTheLinkAndHandsScriptDataBack() throws Exception {
        // Robolectric's WebView records the URL passed to loadUrl instead of fetching it, so the
        // loopback address needs no server.
        WebViewActivity2 page = open("http://127.0.0.1/js/page");
        WebView web = page.findViewById(R.id.dqx);
        assertEquals("http://127.0.0.1/js/page", shadowOf(web).getLastLoadedUrl());
        // A secure page's plain-http scripts are blocked.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.getSettings().getMixedContentMode());

        TextView title = page.findViewById(R.id.zoj);
        // The chrome client's title callback is called directly; the assertion shows the page's
        // own title does not replace the caller's.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Page's own title");
        assertEquals("Caller title", title.getText().toString());

        // The bridge is looked up by the name it was registered under, which also comes from a
        // decoder.
        Object bridge = shadowOf(web).getJavascriptInterface(NativeStringDecoder.decodeString(new byte[]{}, 187));
        assertNotNull(bridge);
        // Reflection stands in for a script calling setResultData with a JSON string.
        bridge.getClass().getMethod("setResultData", String.class).invoke(bridge, "{\"coins\":5}");
        assertEquals(WebViewActivity2.RESULT_JS_DATA, shadowOf(page).getResultCode());
        assertEquals("{\"coins\":5}",
                shadowOf(page).getResultIntent().getStringExtra(NativeStringDecoder.decodeString(new byte[]{}, 117)));
    }

    @Test
    public void onlyAMainFrameErrorShowsTheErrorView() {
        WebViewActivity2 page = open("http://127.0.0.1/js/page");
        WebView web = page.findViewById(R.id.dqx);
        WebViewClient client = shadowOf(web).getWebViewClient();
        View error = page.findViewById(R.id.u3y);

        // The sub-frame error comes first, so the GONE check also shows the view starts hidden;
        // the error argument is null, so only isForMainFrame steers the branch.
        client.onReceivedError(web, request(false), null);
        assertEquals(View.GONE, error.getVisibility());
        client.onReceivedError(web, request(true), null);
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    @Test
    public void noLinkShowsAToastAndEnds() {
        // The link extra is still put, but with a null value.
        WebViewActivity2 page = open(null);
        assertTrue(page.isFinishing());
        assertNotNull(ShadowToast.getLatestToast());
    }

    /**
     * Only isForMainFrame answers; every other method returns null, so calling one with a
     * primitive result, such as hasGesture, would throw NullPointerException on unboxing.
     */
    private static WebResourceRequest request(boolean mainFrame) {
        return (WebResourceRequest) Proxy.newProxyInstance(JsPageTest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("isForMainFrame") ? mainFrame : null);
    }
}
