package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.ui.binding4.TaggedBinding;
import app.ui.binding4.TaggedViews;
import com.android.rich.mean.battery.R;

/**
 * Binding of the ad sheet dialog (R.layout.ad_sheet_dialog): an optional {@link #header} over the frame ({@link #container}) the
 * ad is loaded into, and a {@link #confirmButton} that shows once the ad is there, tagged binding_1..3.
 */
public class DialogLayoutBinding extends TaggedBinding {
    @NonNull
    public final FrameLayout header;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final Button confirmButton;

    public DialogLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        Object[] views = TaggedViews.map(root, 4);
        header = (FrameLayout) views[1];
        container = (FrameLayout) views[2];
        confirmButton = (Button) views[3];
    }

    @NonNull
    public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new DialogLayoutBinding(DataBindingUtil.getDefaultComponent(), inflateRoot(inflater, R.layout.ad_sheet_dialog, parent, attachToParent));
    }
}
