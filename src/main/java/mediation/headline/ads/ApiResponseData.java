package mediation.headline.ads;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.util.HashMap;
import java.util.Map;

import ad.feed.view.AdItem;
import app.ui.toast.ViewUtils;

/**
 * Pangle (CSJ) splash ads: the loaded splashes by item key, the drop strategy's state, and the
 * splash on screen (its container, frame and item).
 */
public class ApiResponseData {
    private static ApiResponseData instance;

    public final Map<Integer, CSJSplashAd> splashAds = new HashMap<>();
    /** The containers of the splashes shown, by item key. */
    public final Map<Integer, RelativeLayout> containers = new HashMap<>();
    /** The code id requests are primed with under the drop strategy, and the loads since the last primed one. */
    public String primeRit;
    public int dropCount;
    public boolean showing;
    public boolean closed;
    public RelativeLayout splashContainer;
    public FrameLayout splashFrame;
    public AdItem splashItem;

    public static synchronized ApiResponseData getInstance() {
        if (instance == null) {
            instance = new ApiResponseData();
        }
        return instance;
    }

    /** Takes the item's splash off the screen. */
    public void closeSplash(AdItem item) {
        if (item == null) {
            return;
        }
        splashAds.remove(item.getKey());
        RelativeLayout container = containers.remove(item.getKey());
        ViewUtils.removeFromParent(container);
        if (item == splashItem || container == splashContainer) {
            ViewUtils.removeFromParent(splashContainer);
            splashContainer = null;
            splashFrame = null;
            splashItem = null;
            showing = false;
            closed = true;
        }
    }
}
