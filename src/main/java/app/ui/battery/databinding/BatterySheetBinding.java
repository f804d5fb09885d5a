/*
 * Concrete binding of the battery info sheet that finds its own views. The constructor asks
 * TaggedViews for an array of the root's tagged views and casts each slot into its field. inflate
 * builds the root through TaggedBinding's inflateRoot and then passes that root to the
 * constructor, so every field is set before the binding is returned.
 */
package app.ui.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.ui.binding4.TaggedBinding;
import app.ui.binding4.TaggedViews;
import com.android.rich.mean.battery.R;

/**
 * Binding of the battery info sheet (R.layout.battery_sheet): a close button, the content ({@link #contentView}: title, subtitle, summary, note and the delete and keep buttons) and the progress shown while it loads, tagged binding_1..9.
 */
public class BatterySheetBinding extends TaggedBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final Button keepButton;
    @NonNull
    public final ProgressBar progressView;

    public BatterySheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Ten slots let indices 1 to 9 line up with the tags binding_1 to binding_9; slot 0 is not
        // read here. If the layout has a view of another type at one of these tags, that cast
        // throws ClassCastException.
        Object[] views = TaggedViews.map(root, 10);
        closeButton = (ImageButton) views[1];
        contentView = (LinearLayout) views[2];
        titleText = (TextView) views[3];
        subtitleText = (TextView) views[4];
        summaryText = (TextView) views[5];
        noteText = (TextView) views[6];
        deleteButton = (Button) views[7];
        keepButton = (Button) views[8];
        progressView = (ProgressBar) views[9];
    }

    @NonNull
    public static BatterySheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated before it is wrapped, so the constructor always gets a complete
        // view tree to search for tags.
        return new BatterySheetBinding(DataBindingUtil.getDefaultComponent(), inflateRoot(inflater, R.layout.battery_sheet, parent, attachToParent));
    }
}
