/*
 * Wraps an already inflated scan progress view. The public constructor collects the tagged views,
 * and the private one stores the two the page uses and clears their tags. With no variables or
 * observed fields it binds nothing: executeBindings does no work and every setVariable is refused.
 */
package app.battery.charge.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of the clean flow's first step (app.battery.charge.ui.ScanProgressFragment, layout
 * R.layout.scan_progress): its status text and animation, tagged binding_1 and binding_2.
 * {@link app.tab.ChargeBinderMapper} creates it for the layout.
 */
public class ScanProgressBinding extends ViewDataBinding {

    @NonNull
    public final TextView statusText;

    @NonNull
    public final LottieAnimationView animationView;

    public ScanProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns a three-slot array indexed by each view's
        // binding tag number. Only slots 1 and 2 are read, for the status text and the animation.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ScanProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.statusText = (TextView) views[1];
        this.animationView = (LottieAnimationView) views[2];
        // The tags held the markers that mapBindings read. Clearing them, on the root and both
        // children, leaves each view's tag free for other code once the views are stored.
        root.setTag(null);
        statusText.setTag(null);
        animationView.setTag(null);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because executeBindings has nothing to apply, so executePendingBindings
        // never finds work here.
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }
}
