/*
 * Binds a web page screen: the constructor reads the web view and action button from tagged slots,
 * and the binding holds a page view model set through setViewModel. Setting the model or
 * invalidating raises dirty bits and requests a rebind, and executeBindings clears them without
 * writing to any view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.ui.webcontainer.WebViewModel;
import app.ui.binding4.TaggedBinding;
import app.ui.binding4.TaggedViews;
import com.android.rich.mean.battery.R;

/**
 * Binding of the web detail page: the {@link #webView} and an action button under it; it holds the page view model. Layout R.layout.web_detail, tagged binding_1..2.
 */
public class WebActivityBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;
    @NonNull
    public final Button actionButton;
    /**
     * Starts at -1, so the binding reports pending work from construction until the first
     * executeBindings, even though the constructor never calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public WebActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: index 1 holds the web view and index 2 the button.
        Object[] views = TaggedViews.map(root, 3);
        this.webView = (WebView) views[1];
        this.actionButton = (Button) views[2];
        setRootTag(root);
    }

    @NonNull
    public static WebActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new WebActivityBinding(DataBindingUtil.getDefaultComponent(), TaggedBinding.inflateRoot(inflater, R.layout.web_detail, parent, attachToParent));
    }

    @Nullable
    private WebViewModel viewModel;

    public void setViewModel(@Nullable WebViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 marks the view model as changed; the OR keeps any other bits already set.
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public WebViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // The view model is reached only through setViewModel; any variable id is refused here.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Unlike the model setter, this sets every bit.
            dirtyFlags = -1L;
        }
        requestRebind();
    }
}
