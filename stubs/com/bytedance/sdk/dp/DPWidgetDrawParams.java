// Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp), which no registry serves: only the members the app calls. No network.
package com.bytedance.sdk.dp;

/** Settings of the draw (short video) widget, read as fields. */
public class DPWidgetDrawParams {
    public IDPDrawListener mListener;
    public String mAdCodeId;
    public String mScene = "";
    public float mReportTopPadding = 64.0F;
    public boolean mIsHideClose;
    public int mSearchLayoutLeftMargin = -1;
    public int mSearchLayoutTopMargin = -1;
    public int mBottomOffset;
    public int mDrawContentType;
    public int mProgressBarStyle;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        mListener = listener;
        return this;
    }
}
