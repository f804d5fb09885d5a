package adsdk.baidu.agent;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.ExpressResponse;

/** Baidu template (express) native agent: the loaded ads by item key. */
public class ActivityViewModel {
    public final SparseArray<ExpressResponse> expressAds = new SparseArray<>();
}
