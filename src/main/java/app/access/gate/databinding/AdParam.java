package app.access.gate.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of R.layout.wt2, which the root mapper {@link app.access.gate.AppDataBinderMapper}
 * names: its root alone, as {@link Consumer2}. No page of the tree inflates the layout.
 */
public class AdParam extends Consumer2 {

    public AdParam(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
