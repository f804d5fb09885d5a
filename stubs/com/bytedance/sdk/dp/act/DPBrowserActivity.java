// Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp), which no registry serves: only the members
// the app calls (the short names are those the app uses). No network.
package com.bytedance.sdk.dp.act;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** The SDK's in-app browser; the stand-in shows the address it was opened with (no network). */
public class DPBrowserActivity extends Activity {
    public static final String KEY_URL = "key_url";
    /** The last address asked for through oOOooo00. */
    public static String lastUrl;

    /** Asks to open url in the browser; with no context at hand the stand-in only keeps it. */
    public static void oOOooo00(String url) {
        lastUrl = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        String url = getIntent() != null ? getIntent().getStringExtra(KEY_URL) : null;
        text.setText(url != null ? url : lastUrl);
        setContentView(text);
    }
}
