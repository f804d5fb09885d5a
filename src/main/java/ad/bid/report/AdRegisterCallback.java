/*
 * Runs when the native ad data is registered into a container. With a non-null container it sends
 * a win notification and drops the item's entry from the loader's view map. It then attaches a
 * ViewSizeListener so the container's width is measured after layout.
 */
package ad.bid.report;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

import ads.mediation.nativead.AdDataBase;

public class AdRegisterCallback implements AdDataBase.RegisterListener {
    public final LoadListener loadListener;
    public final NativeExpressADView adView;

    @Override
    public void registerAd(ViewGroup group, List<View> list, FrameLayout.LayoutParams layoutParams){
        // A null container does nothing, so no win is reported and the cached view stays in the
        // loader's map.
        if(null != group){
            // The eCPM comes from the view that onADLoaded cached under the item's ad id; the cast
            // is needed because getAdViews returns a raw SparseArray.
            adView.sendWinNotification(((NativeExpressADView) NativeExpressAdLoader.getAdViews(loadListener.loader).get(loadListener.item.getAdId())).getECPM());
            // Once this entry is removed, a later releaseAd for the same item finds nothing and
            // sends no loss notification.
            NativeExpressAdLoader.getAdViews(loadListener.loader).remove(loadListener.item.getAdId());
            group.getViewTreeObserver().addOnGlobalLayoutListener(new ViewSizeListener(this, group));
        }
    }

    public AdRegisterCallback(LoadListener loadListener, NativeExpressADView adView){
        this.loadListener = loadListener;
        this.adView = adView;
    }
}
