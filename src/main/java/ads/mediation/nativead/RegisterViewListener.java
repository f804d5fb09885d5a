package ads.mediation.nativead;

import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/** Binds the SDK's ad to the view the app rendered for it. */
public interface RegisterViewListener {
    void registerAd(ViewBinder viewBinder, List<View> clickViews, FrameLayout.LayoutParams layoutParams);
}
