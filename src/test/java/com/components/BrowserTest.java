/*
 * Drives WebViewActivity through the same static starter a caller uses, takes the Intent it fires
 * from the Application's shadow and builds the activity from that Intent, so the activity reads
 * exactly the extras the starter wrote. The close callback is a List's add method, so the list
 * records how often, and with what value, the page reported closing.
 */
package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The in-app browser, opened as a feed row opens it, shows the caller's title and loads its
 * link; back with no history ends it and tells the caller; an empty link ends it before loading.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Starts the page with a fixed title and preview mode, then takes the next started Intent. If
     * nothing started, the getComponent call throws; if another screen started, the class-name
     * check fails.
     */
    private Intent open(String url, List<Boolean> closed) {
        WebViewActivity.Companion.startActivity(app, url, "Row title", WebViewActivity.MODE_PREVIEW, closed::add);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void rowLinkLoadsUnderItsTitleAndBackEndsThePage() {
        List<Boolean> closed = new ArrayList<>();
        ActivityController<WebViewActivity> controller =
                Robolectric.buildActivity(WebViewActivity.class, open("http://127.0.0.1/feed/row", closed)).setup();
        WebViewActivity page = controller.get();
        assertEquals("Row title", page.binding.titleText.getText().toString());
        assertEquals("http://127.0.0.1/feed/row", shadowOf(page.binding.webView).getLastLoadedUrl());

        page.onBackPressed();
        assertTrue(page.isFinishing());
        // The callback list is checked only after destroy, so the close may be reported at finish
        // or at destroy. It must hold exactly one true: a second call or a false fails.
        controller.pause().stop().destroy();
        assertEquals(List.of(true), closed);
    }

    @Test
    public void emptyLinkEndsThePageBeforeLoading() {
        // With an empty link setup still completes, but the page must already be finishing and its
        // WebView shadow must hold no loaded URL.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, open("", new ArrayList<>())).setup().get();
        assertTrue(page.isFinishing());
        assertNull(shadowOf(page.binding.webView).getLastLoadedUrl());
    }
}
