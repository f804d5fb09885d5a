package com.ads.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import app.battery.list.ui.FeedListTest;
import app.common.text.codec.strings.StringDecoder;
import app.ui.binding.list.RefreshStatusBinding;
import com.android.rich.mean.battery.R;
import com.components.FragmentHostActivity;
import com.components.WebViewActivity;
import com.garrilix.input.TextInputActivity;
import com.y.nativecodec.NativeStringDecoder;
import com.zalvelia.vtt.ListWidgetService;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The focus widget, placed by the launcher, shows the date, weekday and day and the name (or
 * headline); its refresh loads the content (CPU) feed of the Baidu stand-in into its list, whose row
 * opens the list titled with the row's hot word; a tap on the name opens the editor, whose cancel
 * saves the name into the widget and whose submit opens the search page; empty input shows a toast
 * and stays.
 */
@RunWith(RobolectricTestRunner.class)
public class FocusWidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    private String text(int widget, int id) {
        return ((TextView) widgets.getViewFor(widget).findViewById(id)).getText().toString();
    }

    private TextInputActivity openEditor() {
        // The name's click intent as WidgetViews writes it.
        Intent edit = new Intent(app, TextInputActivity.class)
                .putExtra(NativeStringDecoder.decodeString(new byte[]{}, 144), FocusWidgetProvider.Companion.getThreadState().getName());
        return Robolectric.buildActivity(TextInputActivity.class, edit).setup().get();
    }

    @Test
    public void widgetShowsTheDayAndTheFeedAndTheEditorNamesIt() throws Exception {
        FeedListTest.startWithContentSetting("list", "cpu_app");
        int id = widgets.createWidgets(FocusWidgetProvider.class, R.layout.u_1, 1)[0];
        Date now = new Date();
        assertEquals(new SimpleDateFormat("EEEE", Locale.getDefault()).format(now), text(id, R.id.tvk));
        assertTrue(text(id, R.id.umh).length() > 0);
        assertTrue(text(id, R.id.l8k).length() > 0);

        // The refresh button's broadcast loads the feed into the list.
        new FocusWidgetProvider().onReceive(app, new Intent(app, FocusWidgetProvider.class)
                .setAction(StringDecoder.decodeString(new byte[]{}, 0)));
        assertNotNull(FeedListTest.await(() -> FocusWidgetProvider.Companion.getThreadState().getItems()));
        RemoteViewsService.RemoteViewsFactory rows = new ListWidgetService().onGetViewFactory(null);
        rows.onCreate();
        RemoteViews first = rows.getViewAt(0);
        View row = first.apply(app, null);
        assertTrue(((TextView) row.findViewById(R.id.gt0)).getText().toString().endsWith("1022_1"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.sh1).getVisibility());

        // A tap on the row, which the launcher shows in the widget's list, opens the list titled with its hot word.
        first.addFlags(2); // the launcher's mark of a list row (RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD)
        ListView list = widgets.getViewFor(id).findViewById(R.id.u0m);
        View shown = first.apply(app, list);
        list.setAdapter(new ArrayAdapter<View>(app, 0, Collections.singletonList(shown)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return shown;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, 500);
        shown.findViewById(R.id.sh1).performClick();
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RefreshStatusBinding page = DataBindingUtil.getBinding(host.getSupportFragmentManager().findFragmentById(android.R.id.content).requireView());
        assertEquals("1022_1", page.titleView.getText().toString());

        // Cancel keeps what was typed as the widget's name.
        TextInputActivity editor = openEditor();
        editor.getBinding().inputEdit.setText("Reading");
        editor.getBinding().cancelButton.performClick();
        assertTrue(editor.isFinishing());
        assertEquals("Reading", text(id, R.id.t4l));

        // Submit opens the search page with the words; empty input shows a toast and stays.
        TextInputActivity search = openEditor();
        search.getBinding().inputEdit.setText("");
        search.getBinding().submitButton.performClick();
        assertTrue(!search.isFinishing() && ShadowToast.getLatestToast() != null);
        search.getBinding().inputEdit.setText("weather");
        search.getBinding().submitButton.performClick();
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(search.isFinishing());
    }
}
