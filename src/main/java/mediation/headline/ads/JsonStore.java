package mediation.headline.ads;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.components.CircleCountdownView;

import java.util.ArrayList;
import java.util.List;

import ad.feed.view.AdItem;
import ad.feed.view.ViewEventHandler;
import app.http.client.logging.LogUtil;
import app.ui.toast.ViewUtils;

/**
 * The Pangle native splash: a full-screen view with the ad's image and title and a countdown ring;
 * when the countdown ends, or the ring is pressed, the splash finishes and its item is closed.
 */
public class JsonStore {
    private static JsonStore instance;

    public boolean showing;
    public View rootView;
    public CircleCountdownView countdownView;
    /** The item the splash shows (null for the start-up splash). */
    public AdItem item;
    /** The splash's activity is in portrait. */
    public boolean portrait = true;
    public String codeId;
    private boolean loaded;

    /** The countdown view's listener: the end of its countdown finishes the splash. */
    public static final class Companion2 implements CircleCountdownView.CountdownListener {
        public final JsonStore outer;

        Companion2(JsonStore outer) {
            this.outer = outer;
        }
    }

    public static synchronized JsonStore getInstance() {
        if (instance == null) {
            instance = new JsonStore();
        }
        return instance;
    }

    /**
     * Puts an empty splash over the activity (through the handler's splash layout when there is one);
     * false when there is no activity to show it in.
     */
    public boolean prepare(Activity activity, ViewEventHandler handler) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        hide();
        portrait = ViewUtils.isPortrait(activity);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.WHITE);
        root.setClickable(true);
        CircleCountdownView countdown = new CircleCountdownView(activity);
        int size = dp(activity, 40);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
        lp.topMargin = dp(activity, 24);
        lp.rightMargin = dp(activity, 16);
        countdown.countdownListener = new Companion2(this);
        root.addView(countdown, lp);
        countdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFinished(true);
            }
        });
        rootView = root;
        countdownView = countdown;
        ViewGroup.LayoutParams full = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (handler != null) {
            root.setLayoutParams(full);
            handler.showView(root, "splash");
        } else {
            activity.addContentView(root, full);
        }
        return true;
    }

    /** Fills the prepared splash with the ad and starts its countdown. */
    public void showNative(Activity activity, final TTNativeAd ad, Bitmap bitmap) {
        if (!(rootView instanceof FrameLayout) || ad == null) {
            setFinished(true);
            return;
        }
        FrameLayout root = (FrameLayout) rootView;
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageBitmap(bitmap);
        root.addView(image, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView title = new TextView(activity);
        title.setText(ad.getTitle());
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(0x66000000);
        title.setPadding(dp(activity, 16), dp(activity, 12), dp(activity, 16), dp(activity, 12));
        root.addView(title, 1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        List<View> clickViews = new ArrayList<>();
        clickViews.add(image);
        clickViews.add(title);
        ad.registerViewForInteraction(root, clickViews, null, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd clicked) {
                if (item != null) {
                    item.reportClick();
                }
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd clicked) {
                onAdClicked(view, clicked);
            }

            @Override
            public void onAdShow(TTNativeAd shown) {
                if (item != null) {
                    item.reportExposure();
                }
            }
        });
        loaded = true;
        if (countdownView != null) {
            countdownView.startCountdown();
        }
    }

    /** false: nothing to show, the prepared splash is taken down. */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        if (!loaded) {
            hide();
        }
    }

    /** The splash has run its time (or was skipped): it is taken down and its item closed. */
    public void setFinished(boolean finished) {
        if (!finished || rootView == null) {
            return;
        }
        LogUtil.logInfo(HeadlineBids.TAG, "HeadlineNativeSplash finished " + codeId);
        AdItem shown = item;
        hide();
        item = null;
        if (shown != null) {
            shown.notifyDismissed();
            shown.notifyClosed();
        }
    }

    private void hide() {
        showing = false;
        if (countdownView != null && countdownView.timer != null) {
            countdownView.cancelCountdown();
        }
        countdownView = null;
        ViewUtils.removeFromParent(rootView);
        rootView = null;
    }

    private static int dp(Activity activity, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                activity.getResources().getDisplayMetrics()));
    }
}
