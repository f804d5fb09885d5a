/*
 * Calls Navigator.navigate with a request that carries a URL and a title and leaves the other
 * fields as empty strings and false. It then follows the started Intent into MainActivity, scans
 * its fragments for the page and the toolbar, and checks the WebView shadow's last loaded URL and
 * the Toolbar's title. The test ends by finding the Toolbar's navigation button among its children
 * and clicking it.
 */
package com.talterio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import app.ui.webcontainer.Navigator;
import app.ui.webcontainer.ToolbarFragment;
import app.ui.webcontainer.WebDetailFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The web container from the app's start: Navigator.navigate routes to the container activity,
 * which shows the requested page under a toolbar with its title; the toolbar's back closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebContainerTest {

    @Test
    public void navigateOpensPageWithTitle() {
        Application app = RuntimeEnvironment.getApplication();
        String url = "https://example.org/page";
        Navigator.navigate(app, new Navigator.NavRequest(url, "Page title", "", "", false));
        // Runs any work navigate posted to the main looper before the started Intent is read, so a
        // posted start is not missed.
        ShadowLooper.idleMainLooper();

        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull("navigate starts no activity", started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        // Lets fragment transactions posted during setup commit before the fragment manager is
        // scanned.
        ShadowLooper.idleMainLooper();

        WebDetailFragment page = null;
        ToolbarFragment bar = null;
        // Each match overwrites the last, so with several fragments of one type the last one
        // listed is checked.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WebDetailFragment) page = (WebDetailFragment) f;
            if (f instanceof ToolbarFragment) bar = (ToolbarFragment) f;
        }
        assertNotNull("no web page in the container", page);
        assertNotNull("no toolbar in the container", bar);
        assertEquals(url, Shadows.shadowOf(page.binding.webView).getLastLoadedUrl());
        Toolbar toolbar = bar.binding.title;
        assertEquals("Page title", String.valueOf(toolbar.getTitle()));

        // The toolbar's navigation button closes the container
        android.view.View back = null;
        // The Toolbar's children are scanned, and the last ImageButton among them is taken as the
        // navigation button.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) back = toolbar.getChildAt(i);
        }
        assertNotNull("the toolbar has no navigation button", back);
        back.performClick();
        // isFinishing is read straight after the click with no idle, so the close must happen
        // within the click itself.
        assertTrue("toolbar back leaves the container open", activity.isFinishing());
    }
}
