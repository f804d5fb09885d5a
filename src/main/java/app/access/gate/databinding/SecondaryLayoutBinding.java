package app.access.gate.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of the setup flow's page R.layout.zgq ({@link HostBinding}); the root mapper
 * {@link app.access.gate.AppDataBinderMapper} creates it for the layout.
 */
public class SecondaryLayoutBinding extends HostBinding {

    public SecondaryLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        root.setTag(null);
        setRootTag(root);
    }
}
