package app.ui.fragment.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.ui.binding4.TaggedBinding;
import app.ui.binding4.TaggedViews;
import com.android.rich.mean.battery.R;

/**
 * Binding of the splash-ad loading overlay (R.layout.splash_loading): a full-screen frame ({@link #container}, the root)
 * the ad is loaded into, holding the app's icon ({@link #image}, tagged binding_1) until the ad shows.
 */
public class LoadingBinding extends TaggedBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView image;

    public LoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        container = (FrameLayout) root;
        image = (ImageView) TaggedViews.map(root, 2)[1];
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new LoadingBinding(DataBindingUtil.getDefaultComponent(), inflateRoot(inflater, R.layout.splash_loading, parent, attachToParent));
    }
}
