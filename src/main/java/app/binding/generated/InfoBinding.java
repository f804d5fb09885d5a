/*
 * Binds the inspector list page without binding tags: inflate inflates R.layout.info_page and the
 * constructor finds the list by id. The model given to setViewModel is only stored.
 * executeBindings applies nothing and setVariable accepts no variable, so nothing in the layout
 * follows the model.
 */
package app.binding.generated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.asset.browser.EnabledViewModel;
import com.android.rich.mean.battery.R;

/**
 * Binding of the inspector's list page R.layout.info_page (app.asset.browser.InfoFragment and its
 * dialogs): the list and the page's switch model.
 */
public class InfoBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    private EnabledViewModel viewModel;

    /**
     * Passes a null binding component and no observed fields to ViewDataBinding. If the inflated
     * tree has no view with id info_list, recyclerView is null.
     */
    private InfoBinding(@NonNull View root) {
        super(null, root, 0);
        this.recyclerView = root.findViewById(R.id.info_list);
    }

    @NonNull
    public static InfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, LayoutInflater returns the parent rather than the page's root,
        // and the binding is then built on that parent.
        return new InfoBinding(inflater.inflate(R.layout.info_page, root, attachToRoot));
    }

    public void setViewModel(@Nullable EnabledViewModel viewModel) {
        this.viewModel = viewModel;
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
