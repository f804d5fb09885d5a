// Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp), which no registry serves: only the members
// the app calls (the short names are those the app uses). No network.
package com.bytedance.sdk.dp.core.vod;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The video player view. The stand-in plays nothing: it keeps the play state and a clock, so
 * position and watched time move while "playing". setUrl takes the app's video item, and
 * setVideoListener the app's player listener (kept, never called: no video runs).
 * Short names: oo0OO000 start, ooO0Oo pause, oO0Oo00 is playing, o0OoO0oo prepare/reset,
 * oO00ooO stop, oOOOoOOO release.
 */
public class DPPlayerView extends FrameLayout {
    private Object source;
    private Object videoListener;
    private boolean playing;
    private long startedAt;
    private long playedBefore;
    private long watched;

    public DPPlayerView(Context context) {
        super(context);
    }

    public DPPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(Object videoSource) {
        source = videoSource;
        playedBefore = 0;
        startedAt = 0;
    }

    public void setVideoListener(Object listener) {
        videoListener = listener;
    }

    public void oo0OO000() {
        if (!playing && source != null) {
            playing = true;
            startedAt = System.currentTimeMillis();
        }
    }

    public void ooO0Oo() {
        if (playing) {
            long run = System.currentTimeMillis() - startedAt;
            playedBefore += run;
            watched += run;
            playing = false;
        }
    }

    public boolean oO0Oo00() {
        return playing;
    }

    public void o0OoO0oo() {
        ooO0Oo();
        playedBefore = 0;
    }

    public void oO00ooO() {
        ooO0Oo();
    }

    public void oOOOoOOO() {
        ooO0Oo();
        source = null;
        videoListener = null;
    }

    public long getCurrentPosition() {
        return playedBefore + (playing ? System.currentTimeMillis() - startedAt : 0);
    }

    /** Unknown without a video: 0. */
    public long getDuration() {
        return 0;
    }

    public long getWatchedDuration() {
        return watched + (playing ? System.currentTimeMillis() - startedAt : 0);
    }
}
