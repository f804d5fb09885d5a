/*
 * Keeps the fragment layout's title TextView, content FrameLayout and RecyclerView as public final
 * fields, after ViewDataBinding receives the binding component, root view and local field count.
 * Subclasses pass these views in, taken from the slots that mapBindings filled.
 */
package app.battery.binding.mine.item;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentBindingBase(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView titleView,
            android.widget.FrameLayout contentFrame,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.ImageView appLogo) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.contentFrame = contentFrame;
        this.recyclerView = recyclerView;
    }
}
