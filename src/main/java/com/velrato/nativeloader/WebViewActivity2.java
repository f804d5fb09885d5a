/*
 * Hosts a single web page whose address, title and layout options arrive as extras on the
 * launching intent, and reports back to its caller through activity results. onCreate finds the
 * views, configures the WebView, starts the load and then installs three collaborators: a page
 * client that switches between the loading and error views, a chrome client for alerts, titles and
 * file selection, and a download listener that asks before queueing a download. The page client
 * and retry button share the loadState flag, and the file chooser shares filePathCallback with
 * onActivityResult, which must answer it once per request. A script bridge lets the page close the
 * activity or set the result it returns.
 */
package com.velrato.nativeloader;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.rich.mean.battery.R;
import com.y.nativecodec.NativeStringDecoder;

import java.math.BigDecimal;

import app.common.text.codec.strings.StringDecoder;
import app.util.text.builder.TextBuilder;
import app.share.ShareInfo;
import lib.download.core.support.log.TraceLog;
import app.download.work.TaskScheduler;
import app.http.client.logging.LogUtil;

public class WebViewActivity2 extends Activity {
    /**
     * Returned both by the page's setResultUrl, which attaches an extra, and by
     * onFreegetButtonClick, which attaches no data intent, so a caller handling this code can
     * receive a null intent.
     */
    public static final int RESULT_FREEGET = 2;
    /**
     * Set only through the script bridge; setResult does not close the activity, so the result
     * reaches the caller when the activity later finishes, for example through back or goBack.
     */
    public static final int RESULT_JS_DATA = 3;

    private WebView webView;
    private int progress;
    /**
     * 0 means the current load has not failed; either onReceivedError overload sets 1, and only
     * the retry button resets it to 0, so onPageFinished keeps re-showing the error layout until
     * the user retries.
     */
    private int loadState = 0;
    private RelativeLayout errorLayout;
    private TextView retryView;
    /**
     * Held from onShowFileChooser until onActivityResult delivers an answer, then cleared so the
     * WebView is answered once per request.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Looked up by id in onCreate and may be null, so every use is guarded.
     */
    public View loadingView = null;
    /**
     * Receives browser-level events for the page; its constructor is private, so only the
     * enclosing activity creates it.
     */
    public class WebChromeHandler extends WebChromeClient {

        private WebChromeHandler() {
        }

        @Override
        public boolean onJsAlert(WebView view, String url, final String message, JsResult result) {
            StringBuilder builder = new StringBuilder();
            String log = TextBuilder.appendStringAndBuild(new byte[]{}, 8, builder, message);
            LogUtil.info(StringDecoder.decodeString(new byte[]{}, 9), log);
            String title = NativeStringDecoder.decodeString(new byte[]{}, 90);
            String positive = StringDecoder.decodeString(new byte[]{}, 113);
            // The default title and button text stay only when the device language matches the
            // decoded code; any other language swaps in the alternative strings.
            if (!getResources().getConfiguration().locale.getLanguage()
                    .equalsIgnoreCase(StringDecoder.decodeString(new byte[]{}, 247))) {
                title = StringDecoder.decodeString(new byte[]{}, 65);
                positive = NativeStringDecoder.decodeString(new byte[]{}, 192);
            }
            // The dialog cannot be cancelled and its key listener consumes every key, back
            // included, so only the positive button, which has no listener and simply dismisses,
            // closes it.
            new AlertDialog.Builder(view.getContext())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(positive, null)
                    .setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            StringBuilder keyBuilder = new StringBuilder();
                            TextBuilder.appendLabelAndInt(new byte[]{}, 11, keyBuilder, keyCode);
                            String keyLog = keyBuilder.append(NativeStringDecoder.decodeString(new byte[]{}, 39)).append(event)
                                    .toString();
                            LogUtil.warn(NativeStringDecoder.decodeString(new byte[]{}, 101), keyLog);
                            return true;
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
            // The alert is confirmed right away, before the user taps anything, so the page script
            // resumes at once; returning true stops the WebView from showing its own alert.
            result.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            StringBuilder builder = new StringBuilder();
            String log = TextBuilder.appendIntAndBuild(new byte[]{}, 72, builder, newProgress);
            LogUtil.info(StringDecoder.decodeString(new byte[]{}, 255), log);
            // Saves the latest load percentage, 0 to 100, into the activity's field.
            progress = newProgress;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            StringBuilder builder = new StringBuilder();
            String log = TextBuilder.appendTextAndBuild(new byte[]{}, 115, builder, title);
            LogUtil.info(NativeStringDecoder.decodeString(new byte[]{}, 51), log);
            // The page title is shown only when the launching intent supplied no title under the
            // same extra key that onCreate writes into this view, so a caller-supplied title
            // always wins.
            Intent intent = getIntent();
            String title2 = intent.getStringExtra(NativeStringDecoder.decodeString(new byte[]{}, 149));
            TextView v = findViewById(R.id.zoj);
            if (title2 == null || title2.length() == 0) {
                v.setText(title);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            LogUtil.info(StringDecoder.decodeString(new byte[]{}, 33), NativeStringDecoder.decodeString(new byte[]{}, 122));
            // Returning true obliges the activity to call this callback later; onActivityResult
            // does so and then clears the field.
            WebViewActivity2.this.filePathCallback = filePathCallback;
            showFilePicker();
            return true;
        }
    }

    /**
     * Shows at most one confirmation dialog at a time and hands the confirmed URL to the task
     * scheduler.
     */
    public class DownloadHandler implements DownloadListener {
        public Dialog dialog;
        /**
         * Overwritten by every download request, even while a dialog is open, so confirming queues
         * the most recent URL rather than the one that opened the dialog.
         */
        public String downloadUrl;

        private DownloadHandler() {
        }

        @Override
        public void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, long contentLength) {
            downloadUrl = url;
            // While a dialog is showing, further requests only update downloadUrl.
            if (dialog == null) {
                String title = StringDecoder.decodeString(new byte[]{}, 101);
                String message = NativeStringDecoder.decodeString(new byte[]{}, 43);
                String positive = NativeStringDecoder.decodeString(new byte[]{}, 30);
                String negative = StringDecoder.decodeString(new byte[]{}, 110);
                // Same language switch as the alert: defaults kept for the matching language,
                // alternatives otherwise.
                if (!getResources().getConfiguration().locale.getLanguage()
                        .equalsIgnoreCase(StringDecoder.decodeString(new byte[]{}, 194))) {
                    title = NativeStringDecoder.decodeString(new byte[]{}, 220);
                    message = NativeStringDecoder.decodeString(new byte[]{}, 250);
                    positive = StringDecoder.decodeString(new byte[]{}, 132);
                    negative = StringDecoder.decodeString(new byte[]{}, 73);
                }
                // Each exit path (confirm, decline, cancel) clears the field, so the next download
                // request can open a new dialog.
                dialog = new AlertDialog.Builder(WebViewActivity2.this)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                confirmDownload(downloadUrl);
                                DownloadHandler.this.dialog = null;
                            }
                        })
                        .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DownloadHandler.this.dialog = null;
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                DownloadHandler.this.dialog = null;
                            }
                        })
                        .show();
                // Taps outside do not dismiss it, but the back key still cancels it and the cancel
                // listener then clears the field.
                dialog.setCanceledOnTouchOutside(false);

            }
        }

        /**
         * Fills a ShareInfo but passes only its url and localized message on to the scheduler
         * request.
         */
        private void confirmDownload(String downloadUrl) {
            ShareInfo info = new ShareInfo();
            info.scale = 0;
            info.offsetX = 0;
            info.visible = 1;
            info.message = getResources().getConfiguration().locale.getLanguage()
                    .equalsIgnoreCase(StringDecoder.decodeString(new byte[]{}, 6))
                    ? NativeStringDecoder.decodeString(new byte[]{}, 98)
                    : NativeStringDecoder.decodeString(new byte[]{}, 74);
            info.url = downloadUrl;
            info.flags = 0;
            TaskScheduler scheduler = TaskScheduler.getInstance(WebViewActivity2.this);
            TaskScheduler.TaskRequest request = new TaskScheduler.TaskRequest(info.url);
            // Appending the current time in milliseconds gives each submitted request a different
            // description.
            request.setTitle(info.message)
                    .setDescription(StringDecoder.decodeString(new byte[]{}, 26) + System.currentTimeMillis());
            scheduler.submit(request);
        }
    }

    /**
     * Drives the loading and error views from page load events and decides which links leave the
     * WebView.
     */
    public class PageClient extends WebViewClient {

        private PageClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.info(NativeStringDecoder.decodeString(new byte[]{}, 172), StringDecoder.decodeString(new byte[]{}, 4));
            // Any navigation attempt hides a visible error layout first.
            errorLayout.setVisibility(View.GONE);
            // URLs starting with either decoded prefix stay in the WebView (false lets it load
            // them); every other URL is handed to an external activity as intent data.
            if (url.startsWith(NativeStringDecoder.decodeString(new byte[]{}, 115)) || url.startsWith(NativeStringDecoder.decodeString(new byte[]{}, 220))) {
                return false;
            }
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(NativeStringDecoder.decodeString(new byte[]{}, 170), uri);
                startActivity(intent);
            } catch (Exception e) {
                return false;
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtil.info(StringDecoder.decodeString(new byte[]{}, 31), NativeStringDecoder.decodeString(new byte[]{}, 111));
            // A failed load is followed by a fallback load whose onPageStarted hides the error
            // layout, so the layout is shown again here whenever loadState still marks a failure.
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            if (loadState == 1 && errorLayout != null)
                errorLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);
            LogUtil.info(NativeStringDecoder.decodeString(new byte[]{}, 247), NativeStringDecoder.decodeString(new byte[]{}, 126));
            // Each new load starts with the error layout hidden and the loading view shown.
            errorLayout.setVisibility(View.GONE);
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Older callback that reports any load failure; it logs the description, records the
         * failure and issues two loads in order before showing the error layout.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String desc, String failingUrl) {
            StringBuilder builder = new StringBuilder();
            String log = TextBuilder.appendStringAndBuild(new byte[]{}, 171, builder, desc);
            LogUtil.info(StringDecoder.decodeString(new byte[]{}, 23), log);
            loadState = 1;
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            if (view != null) {
                view.loadUrl(NativeStringDecoder.decodeString(new byte[]{}, 40));
                StringBuilder nextUrl = new StringBuilder();
                // Builds the second address from a decoded prefix with an empty text appended,
                // followed by a decoded suffix.
                TextBuilder.appendPrefixAndText(new byte[]{}, 161, nextUrl, "");
                webView.loadUrl(nextUrl.append(NativeStringDecoder.decodeString(new byte[]{}, 162)).toString());
            }
            if (errorLayout != null)
                errorLayout.setVisibility(View.VISIBLE);
        }

        /**
         * Newer overload, used from API 23; it performs the same steps as the older one but logs
         * the error object.
         */
        @TargetApi(23)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Failed sub-resources such as images or scripts are ignored, so only a failed main
            // document switches to the error state.
            if (!request.isForMainFrame()) {
                return;
            }
            LogUtil.info(NativeStringDecoder.decodeString(new byte[]{}, 29), StringDecoder.decodeString(new byte[]{}, 92) + error);
            loadState = 1;
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            if (view != null) {
                view.loadUrl(StringDecoder.decodeString(new byte[]{}, 137));
                StringBuilder nextUrl = new StringBuilder();
                TextBuilder.appendPrefixAndText(new byte[]{}, 119, nextUrl, "");
                webView.loadUrl(nextUrl.append(StringDecoder.decodeString(new byte[]{}, 52)).toString());
            }
            if (errorLayout != null) {
                errorLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Methods exposed to the page's scripts.
     */
    public final class JsBridge {
        /**
         * Methods marked this way are callable from page scripts and run on a WebView background
         * thread rather than the main thread.
         */
        @JavascriptInterface
        public void goBack() {
            // Back in this activity always finishes it, so a page calling goBack closes the
            // activity instead of stepping through its history.
            WebViewActivity2.this.onBackPressed();
        }

        @JavascriptInterface
        public void setResultUrl(String data) {
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decodeString(new byte[]{}, 144), data);
            setResult(RESULT_FREEGET, intent);
        }

        @JavascriptInterface
        public void setResultData(String data) {
            Intent intent = new Intent();
            intent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 117), data);
            setResult(RESULT_JS_DATA, intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and never reaches the WebView's own history navigation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        StringBuilder builder = new StringBuilder();
        TextBuilder.appendPrefixAndInt(new byte[]{}, 154, builder, requestCode);
        String log = TextBuilder.appendAndBuild(new byte[]{}, 32, builder);
        LogUtil.info(StringDecoder.decodeString(new byte[]{}, 1), log);
        if (resultCode == RESULT_OK) {
            // An OK result for another request code, or with no pending callback, is ignored.
            if (requestCode != 36865 || filePathCallback == null)
                return;
            // With no returned intent the WebView receives an array holding one null element, not
            // an empty array.
            Uri result = intent == null ? null : intent.getData();
            filePathCallback.onReceiveValue(new Uri[]{result});
        } else if (resultCode == RESULT_CANCELED) {
            if (filePathCallback == null)
                return;
            // Passing null tells the WebView the selection was cancelled so later chooser requests
            // can still open.
            filePathCallback.onReceiveValue(null);
        } else
            return;
        // Reached only after one of the two handled branches; other result codes leave the
        // callback pending.
        filePathCallback = null;
    }

    /**
     * Same effect as the back key: the activity finishes.
     */
    public void onCloseButtonClick(View view) {
        onBackPressed();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPackageName();

        setContentView(R.layout.wm9);
        loadingView = findViewById(R.id.gu0);
        errorLayout = findViewById(R.id.u3y);
        retryView = findViewById(R.id.l61);
        // The error layout starts hidden and appears only after a failed load.
        errorLayout.setVisibility(View.GONE);
        TextView blank = findViewById(R.id.qrj);
        // The replacement text is applied only when the device language differs from the decoded
        // code, and only if the layout contains this view.
        if (blank != null) {
            final String language = getResources().getConfiguration().locale
                    .getLanguage();

            if (!language.equalsIgnoreCase(NativeStringDecoder.decodeString(new byte[]{}, 65))) {
                blank.setText(NativeStringDecoder.decodeString(new byte[]{}, 188));
            }
        }


        webView = findViewById(R.id.dqx);
        WebSettings settings = webView.getSettings();
        // Scripts are required for the bridge registered below; file access stays on while file
        // URLs may not read other files or origins.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        int version = Build.VERSION.SDK_INT;
        // Compatibility mode lets secure pages load some insecure content.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Safe browsing control exists only from Android 8.0 (API 26), hence the version check.
        if (version >= Build.VERSION_CODES.O) {
            settings.setSafeBrowsingEnabled(true);
        }


        final Intent intent = getIntent();
        final String url = intent.getStringExtra(StringDecoder.decodeString(new byte[]{}, 176));
        final String dislocation = intent.getStringExtra(NativeStringDecoder.decodeString(new byte[]{}, 190));
        final String panelId = intent.getStringExtra(NativeStringDecoder.decodeString(new byte[]{}, 149));
        // Built-in pinch zoom is enabled only when the title extra equals one of two decoded
        // values.
        if (!TextUtils.isEmpty(panelId) && (panelId.equals(StringDecoder.decodeString(new byte[]{}, 50)) || panelId.equals(NativeStringDecoder.decodeString(new byte[]{}, 193)))) {
            settings.setBuiltInZoomControls(true);
        } else {
            settings.setBuiltInZoomControls(false);
        }

        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // landscape keeps the default text zoom
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Text zoom scales with screen width against 860 pixels, rounded to two places and
            // times 250: 1080 px gives 1.26 and zoom 315, 720 px gives 0.84 and zoom 210.
            if (!TextUtils.isEmpty(panelId) && panelId.equals(StringDecoder.decodeString(new byte[]{}, 207))) {
                // scale the text relative to an 860px wide layout
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                int width = displayMetrics.widthPixels;
                int mapWidth = 860;
                BigDecimal bigDecimal1 = new BigDecimal((float) width / mapWidth);
                double val = bigDecimal1.setScale(2, BigDecimal.ROUND_HALF_UP)
                        .doubleValue() * 250;
                settings.setTextZoom((int) val);
            }
        }

        // Without a URL a localized toast is shown and finish is requested, but onCreate still
        // runs to the end, so the remaining setup happens anyway.
        if (url != null) {
            webView.loadUrl(url);
        } else {
            Toast.makeText(WebViewActivity2.this,
                    getResources().getConfiguration().locale.getLanguage()
                            .equalsIgnoreCase(NativeStringDecoder.decodeString(new byte[]{}, 172))
                            ? NativeStringDecoder.decodeString(new byte[]{}, 146)
                            : StringDecoder.decodeString(new byte[]{}, 113), Toast.LENGTH_SHORT)
                    .show();
            finish();
        }
        StringBuilder builder = new StringBuilder();
        // Traces the requested URL, which may be null.
        String log = TextBuilder.appendStringAndBuild(new byte[]{}, 167, builder, url);
        TraceLog.log(NativeStringDecoder.decodeString(new byte[]{}, 210), log);

        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry view fades from transparent to opaque over 300 ms as click feedback.
                ObjectAnimator animator = ObjectAnimator
                        .ofFloat(v, View.ALPHA, 0, 1);
                animator.setDuration(300);
                animator.start();
                if (webView != null) {
                    errorLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(url)) {
                        if (loadingView != null) {
                            loadingView.setVisibility(View.VISIBLE);
                        }
                        // Clearing the flag before reloading stops onPageFinished from showing the
                        // error again unless the new load also fails.
                        loadState = 0;
                        webView.loadUrl(url);
                    }
                }
            }
        });
        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new WebChromeHandler());
        webView.setDownloadListener(new DownloadHandler());
        // Page scripts reach the JsBridge methods as an object under the decoded name.
        webView.addJavascriptInterface(new JsBridge(), NativeStringDecoder.decodeString(new byte[]{}, 187));

        TextView title = findViewById(R.id.zoj);
        // A non-null title extra is shown here, and onReceivedTitle then keeps it unless it is
        // empty.
        if (panelId != null) {
            title.setText(panelId);
        }
        ImageButton close = findViewById(R.id.f4h);
        // When the dislocation extra is present, the close button is removed and the WebView is
        // resized to fill its parent below the j4c view with no margins; the params assume that
        // parent is a RelativeLayout.
        if (dislocation != null && close != null) {
            ViewGroup parent = (ViewGroup) close.getParent();
            if (parent != null) {
                parent.removeView(close);
            }
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            param.addRule(RelativeLayout.BELOW, R.id.j4c);
            param.setMargins(0, 0, 0, 0);
            webView.setLayoutParams(param);
        }
    }

    /**
     * Returns RESULT_FREEGET with no data intent and closes the activity.
     */
    public void onFreegetButtonClick(View view) {
        setResult(RESULT_FREEGET);
        finish();
    }

    // the result comes back in onActivityResult under request code 36865
    private void showFilePicker() {
        // The decoded action, category and MIME type describe what can be picked; the chooser lets
        // the user select which app handles it.
        Intent i = new Intent(StringDecoder.decodeString(new byte[]{}, 90));
        i.addCategory(StringDecoder.decodeString(new byte[]{}, 120));
        i.setType(StringDecoder.decodeString(new byte[]{}, 98));

        startActivityForResult(Intent.createChooser(i, StringDecoder.decodeString(new byte[]{}, 70)), 36865);
    }
}
