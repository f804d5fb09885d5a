package mediation.headline.ads;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.HashMap;
import java.util.Map;

/** Pangle interstitial (template) ads: the loaded ads by item key, and the drop strategy's state. */
public class EncodeRules {
    public final Map<Integer, TTNativeExpressAd> ads = new HashMap<>();
    /** The code id requests are primed with under the drop strategy, and the loads since the last primed one. */
    public String primeRit;
    public int dropCount;
}
