/*
 * Gives the swipe photo cleaner's code typed, final references to the views of its layout, so they
 * are read as fields rather than looked up again. The constructor gets one array of the root's
 * tagged views from TaggedViews.map and casts each used slot into its field once. Slot 0 is never
 * read: the root view itself fills layoutRoot.
 */
package app.core.feature.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding4.TaggedBinding;
import app.ui.binding4.TaggedViews;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of the swipe photo cleaner (R.layout.activity_photo_swipe): the root (which also hosts the
 * ad), the card stack with its buttons, the empty and cleaning views, and the bottom sheet of the
 * photos picked for deletion, tagged binding_1..18.
 * app.databinding.mapper2.BatteryDataBinderMapper creates it for the layout.
 */
public class BatteryViewModel extends TaggedBinding {
    @NonNull
    public final ViewGroup layoutRoot;
    @NonNull
    public final View ivBack;
    @NonNull
    public final RecyclerView rvCards;
    @NonNull
    public final View btnUndo;
    @NonNull
    public final View btnDelete;
    @NonNull
    public final View btnKeep;
    @NonNull
    public final View ivEmpty;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final View layoutLoading;
    @NonNull
    public final LottieAnimationView lottieCleaning;
    @NonNull
    public final TextView tvLoading;
    @NonNull
    public final View viewSheetShadow;
    @NonNull
    public final ConstraintLayout layoutSheet;
    @NonNull
    public final View layoutSheetCollapsed;
    @NonNull
    public final View layoutSheetExpanded;
    @NonNull
    public final TextView tvSheetTitle;
    @NonNull
    public final View tvSheetClose;
    @NonNull
    public final RecyclerView rvSelected;
    @NonNull
    public final TextView btnClean;

    /**
     * Runs the superclass setup with the same component and root before any view is read, so the
     * tag lookup below works on the fully passed-in root.
     */
    public BatteryViewModel(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // The size 19 covers slots 0..18 and the reads below use slots 1..18. Adding a view to the
        // layout means raising this size and adding its read, or the new index runs past the
        // array.
        Object[] views = TaggedViews.map(root, 19);
        // The root is cast, not looked up, so a layout whose root is not a ViewGroup throws
        // ClassCastException here.
        layoutRoot = (ViewGroup) root;
        ivBack = (View) views[1];
        rvCards = (RecyclerView) views[2];
        btnUndo = (View) views[3];
        btnDelete = (View) views[4];
        btnKeep = (View) views[5];
        ivEmpty = (View) views[6];
        tvEmpty = (TextView) views[7];
        layoutLoading = (View) views[8];
        // Each cast must match the view class in the layout at that slot; a mismatch throws
        // ClassCastException when the binding is built.
        lottieCleaning = (LottieAnimationView) views[9];
        tvLoading = (TextView) views[10];
        viewSheetShadow = (View) views[11];
        layoutSheet = (ConstraintLayout) views[12];
        layoutSheetCollapsed = (View) views[13];
        layoutSheetExpanded = (View) views[14];
        tvSheetTitle = (TextView) views[15];
        tvSheetClose = (View) views[16];
        rvSelected = (RecyclerView) views[17];
        btnClean = (TextView) views[18];
    }
}
