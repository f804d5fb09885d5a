/*
 * Abstract binding for the clean list page. The implementing class passes in the RecyclerView and
 * button it found in the layout, and the base ViewDataBinding keeps the root and the count of
 * observed fields.
 */
package battery.ui.list;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of R.layout.qiu, the clean list page: the list and its clean button. */
public abstract class BatteryListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView createButton;

    protected BatteryListBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                 RecyclerView recyclerView, TextView createButton) {
        // The root and the count of observed fields go to ViewDataBinding before the views are
        // stored.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.createButton = createButton;
    }
}
