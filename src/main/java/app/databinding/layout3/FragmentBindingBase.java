/*
 * Base for fragment bindings whose layout exposes a RecyclerView; it keeps the view passed in by
 * the subclass in a final field.
 */
package app.databinding.layout3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentBindingBase extends ViewDataBinding {
    
    @NonNull
    public final RecyclerView recyclerView;
    public FragmentBindingBase(Object bindingComponent, View view, int localFieldId, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldId);
        this.recyclerView = recyclerView;
    }
}
