/*
 * Builds the ad info page's binding by hand. inflate creates the root view from the layout with
 * the default binding component. The constructor hands the component and root to TaggedBinding
 * first, then finds the tagged views through TaggedViews.map and keeps three of them as fields.
 */
package app.main.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.ui.binding4.TaggedBinding;
import app.ui.binding4.TaggedViews;
import com.android.rich.mean.battery.R;

/**
 * Binding of the ad info page (ads.nativead.info.AdInfoFragment, R.layout.ad_info): a close bar, the feed's container
 * (R.id.nkm) and the link button, tagged binding_1..3.
 */
public class AdInfoBinding extends TaggedBinding {
    @NonNull
    public final View closeContainer;
    @NonNull
    public final View closeButton;
    @NonNull
    public final View linkButton;

    public AdInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Maps the root's tagged views into an array of four. Slots 1 to 3 become the fields in
        // tag order, and slot 0 is not read here.
        Object[] views = TaggedViews.map(root, 4);
        closeContainer = (View) views[1];
        closeButton = (View) views[2];
        linkButton = (View) views[3];
    }

    @NonNull
    public static AdInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new AdInfoBinding(DataBindingUtil.getDefaultComponent(), inflateRoot(inflater, R.layout.ad_info, parent, attachToParent));
    }
}
