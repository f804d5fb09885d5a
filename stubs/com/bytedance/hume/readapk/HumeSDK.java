// Stand-in for the ByteDance Hume channel reader (com.bytedance.hume.readapk), which no registry serves:
// only the member the app calls.
package com.bytedance.hume.readapk;

import android.content.Context;

/** Reads the distribution channel stamped into the installed package; the stand-in's package carries none. */
public class HumeSDK {
    /** The channel, or "" when the package carries none. */
    public static String getChannel(Context context) {
        return "";
    }
}
