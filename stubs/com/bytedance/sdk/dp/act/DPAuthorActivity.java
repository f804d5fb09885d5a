// Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp), which no registry serves: only the members
// the app calls (the short names are those the app uses). No network.
package com.bytedance.sdk.dp.act;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.bytedance.sdk.dp.IDPDrawListener;

/**
 * The author's page. The app hands the feed item and the listener over through the two static
 * fields before it starts the activity; the stand-in shows the page address (no network).
 */
public class DPAuthorActivity extends Activity {
    /** The feed item whose author is shown. */
    public static Object OOO0OO;
    /** The draw listener of the widget that opened the page. */
    public static IDPDrawListener o0O0Ooo0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent() != null ? getIntent().getStringExtra("key_url") : null);
        setContentView(text);
    }
}
