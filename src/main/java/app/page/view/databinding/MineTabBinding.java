/*
 * Holds typed references to four views of the dialog layout. inflate goes through
 * ViewDataBinding.inflateInternal, which creates the binding for the layout. The public
 * constructor maps the tagged views into an array, and the private constructor reads that array.
 * The binding declares no variables and observes no fields, so executeBindings does nothing and
 * every variable id is rejected.
 */
package app.page.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.rich.mean.battery.R;

/**
 * Binding of the privacy dialog layout R.layout.kp6 (app.page.view.MineTabPage): its content,
 * description, confirm and cancel views, tagged binding_1..4. {@link app.tab.ChargeBinderMapper} creates
 * it for the layout.
 */
public class MineTabBinding extends ViewDataBinding {

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final View confirmButton;

    @NonNull
    public final TextView cancelButton;

    public MineTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are slot 0 for the root and slots 1 to 4 for the tagged views; the two
        // nulls mean there are no included layouts and no views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private MineTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] views) {
        // The 0 is the count of observed local fields, which matches the onFieldChange below that
        // never reports a change.
        super(bindingComponent, root, 0);
        this.contentView = (TextView) views[1];
        this.descriptionView = (TextView) views[2];
        this.confirmButton = (View) views[3];
        this.cancelButton = (TextView) views[4];
        // The tags were needed only to find the views, so they are cleared once the fields hold
        // the views.
        root.setTag(null);
        for (int i = 1; i < views.length; i++) {
            ((View) views[i]).setTag(null);
        }
    }

    @NonNull
    public static MineTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MineTabBinding>inflateInternal(inflater, R.layout.kp6, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No binding work ever waits, because there are no variables to apply.
        return false;
    }

    @Override
    public void invalidateAll() {
        // requestRebind schedules a pass that runs the empty executeBindings, so the views do not
        // change.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // false tells the caller that no variable id is known to this binding.
        return false;
    }
}
