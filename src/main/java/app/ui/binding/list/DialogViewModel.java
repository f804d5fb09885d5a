package app.ui.binding.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a refreshable list page: the included error panel, a background image, the header
 * bar, the title, the refresh layout, the list, the root and the status-bar spacer.
 */
public abstract class DialogViewModel extends ViewDataBinding {
    @NonNull
    public final IncludedHeaderBinding AdInfo;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View refreshLayout;
    @NonNull
    public final View recyclerView;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View statusBar;

    protected DialogViewModel(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                              IncludedHeaderBinding adInfo, ImageView backgroundImage, ConstraintLayout headerLayout,
                              TextView titleView, View refreshLayout, View recyclerView, ConstraintLayout rootView,
                              View statusBar) {
        super(bindingComponent, root, localFieldCount);
        this.AdInfo = adInfo;
        this.backgroundImage = backgroundImage;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.rootView = rootView;
        this.statusBar = statusBar;
    }

    @NonNull
    public IncludedHeaderBinding getAdInfo() {
        return AdInfo;
    }
}
