package adsdk.baidu.agent;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.NativeResponse;

/** Baidu self-render (feed) agent: the loaded ads by item key. */
public class BatteryViewModel {
    public final SparseArray<NativeResponse> nativeAds = new SparseArray<>();
}
