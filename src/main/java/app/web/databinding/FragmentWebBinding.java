/*
 * Binds the web page layout to its only bound view, a WebView. The public constructor collects the
 * root's tagged views into an array, and the private constructor casts slot 1 and clears the tags.
 * The layout has no variables or observed fields, so the binding callbacks have nothing to do and
 * report nothing pending.
 */
package app.web.databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the web page layout R.layout.r58 (app.web.ui.WebFragment): its web view, tagged
 * binding_1. {@link app.tab.ChargeBinderMapper} creates it for the layout.
 */
public class FragmentWebBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    public FragmentWebBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 2 slots, with the binding_1 view at index 1. The two nulls
        // mean there are no included layouts and no views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentWebBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.webView = (WebView) views[1];
        // The tags served only to locate the views during mapping, so they are cleared once the
        // field is set.
        root.setTag(null);
        webView.setTag(null);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        // This only schedules a rebind, and the rebind finds nothing to bind because
        // executeBindings is empty.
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
