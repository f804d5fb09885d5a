package app.access.gate.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.splash.databinding.SplashBinding;

/**
 * The binding of R.layout.kk0, which the root mapper {@link app.access.gate.AppDataBinderMapper}
 * names: its root alone, with no variables (as {@link SplashBinding}). No page of the tree
 * inflates the layout.
 */
public class Consumer2 extends SplashBinding {

    public Consumer2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        root.setTag(null);
        setRootTag(root);
    }
}
