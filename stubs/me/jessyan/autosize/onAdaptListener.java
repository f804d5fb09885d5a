// Stand-in for AndroidAutoSize (me.jessyan:autosize), which no public Maven registry serves.
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
