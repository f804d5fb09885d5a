package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.android.rich.mean.battery.R;
import com.evtelin.TitleBar;

/**
 * Binding of the record entry layout R.layout.g4h (app.battery.feedback.FeedbackFragment): the
 * title bar, the chosen kind (icon and label), the kinds grid, and the amount input with its submit
 * button in the bar above the keyboard. The binder mapper creates the implementing class from the
 * layout's tag.
 */
public abstract class FeedbackBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View keyboardInput;

    @NonNull
    public final EditText amountInput;

    @NonNull
    public final View submitButton;

    protected FeedbackBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
            TitleBar titleBar, ImageView iconView, TextView labelText, RecyclerView recyclerView,
            View keyboardInput, EditText amountInput, View submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.iconView = iconView;
        this.labelText = labelText;
        this.recyclerView = recyclerView;
        this.keyboardInput = keyboardInput;
        this.amountInput = amountInput;
        this.submitButton = submitButton;
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FeedbackBinding>inflateInternal(inflater, R.layout.g4h, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
