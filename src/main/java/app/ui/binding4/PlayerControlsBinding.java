/*
 * Concrete BasePlayerControlsBinding for a ConstraintLayout root that includes one layout,
 * R.layout.xe3, and holds a Lottie view, a TextView and a FrameLayout. mapBindings fills a
 * five-slot array: slot 0 is the root, slot 1 the included binding, and slots 2 to 4 the views
 * found through viewIdMap. Each binding pass, invalidation and lifecycle owner is forwarded to the
 * included binding. A change reported for local field 0 with id ViewStates.STATE_0 sets a dirty
 * bit, so a pass becomes pending.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.android.rich.mean.battery.R;
import com.y.nativecodec.NativeStringDecoder;
import app.databinding.layout2.ViewStates;
import app.ui.binding7.DetailViewModel;

public class PlayerControlsBinding extends BasePlayerControlsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // Size 5 matches the slot count given to mapBindings; the root at index 0 includes
        // R.layout.xe3 into slot 1, keyed by the include tag name that NativeStringDecoder
        // returns.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0,
                new String[]{
                        NativeStringDecoder.decodeString(new byte[]{-23, -103, -2, -99, -54, -99, -31, 41, 101, 124, 42, -42, -63, -29, -28, 18, -10, 11, -37}, 187)},
                new int[]{1},
                new int[]{R.layout.xe3});
    }

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.w3z, 2);
        viewIdMap.put(R.id.qfx, 3);
        viewIdMap.put(R.id.edb, 4);
    }
    /**
     * Starts with every bit set; invalidateAll then sets bit 1, onChangeItem sets bit 0, and
     * executeBindings clears both.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public PlayerControlsBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, includedLayouts, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Flushes the included binding's pending work in this same pass.
        ViewDataBinding.executeBindingsOn(includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so a pending included layout also counts as pending here.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // The included binding's own rebind request is routed to this binding through the
        // contained-binding link set in the constructor.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeItem((DetailViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    // Marks the included layout as changed
    private boolean onChangeItem(DetailViewModel detailViewModel, int fieldId) {
        if (fieldId == ViewStates.STATE_0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private PlayerControlsBinding(DataBindingComponent component, View view, Object[] object) {
        super(component, view, 1
                , (LottieAnimationView) object[2], (TextView) object[3], (DetailViewModel) object[1], (FrameLayout) object[4]);
        // Linking the included binding before invalidateAll makes its rebind requests go through
        // this binding.
        this.setContainedBinding(this.includedBinding);
        this.rootLayout = (ConstraintLayout) object[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }
}
