package mediation.headline.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.http.client.logging.LogUtil;

/** The start-up Pangle splash: its code id, its root and frame over the activity, and whether it has finished. */
public class HeadlineAppSplash {
    /** The one start-up splash; made by the constructor. */
    public static HeadlineAppSplash instance;

    public String codeId;
    public boolean finished;
    public RelativeLayout rootLayout;
    public FrameLayout frame;

    public HeadlineAppSplash() {
        instance = this;
    }

    /** The splash is over (shown, skipped or not filled): it is taken off the screen. */
    void finish() {
        if (finished) {
            return;
        }
        finished = true;
        LogUtil.logInfo(HeadlineBids.TAG, "HeadlineSplash finish " + codeId);
        if (frame != null) {
            frame.removeAllViews();
            frame.setVisibility(View.GONE);
        }
        if (rootLayout != null) {
            rootLayout.setVisibility(View.GONE);
        }
        rootLayout = null;
        frame = null;
    }
}
