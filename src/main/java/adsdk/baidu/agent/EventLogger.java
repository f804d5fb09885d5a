package adsdk.baidu.agent;

import android.widget.RelativeLayout;

/** The Baidu launch splash: its layout in the splash ad layer and the container the ad shows in. */
public class EventLogger {
    public static EventLogger instance;

    public RelativeLayout rootLayout;
    public RelativeLayout adContainer;

    public EventLogger() {
        instance = this;
    }
}
