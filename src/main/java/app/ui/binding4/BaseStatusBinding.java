/*
 * Stores thirteen views of a records page in seventeen final fields and holds the view model a
 * subclass binds. Four fields are second names for others (optionalPanel, historyList,
 * enableButton, disableButton), so each pair shares one view. The model is set through the
 * abstract setViewModel, which a subclass implements, while getViewModel only reads the protected
 * mViewModel field.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.viewmodel.MeanViewModel;
import com.evtelin.TitleBar;

/**
 * Binding of the records page: the title bar, the bound title/subtitle/caption texts and the
 * optional panel ({@link #statusIcon}, also {@link #optionalPanel}) driven by the view model, the
 * summary and detail lists ({@link #historyList} is the detail list), the empty text and the page
 * buttons. The enable/disable buttons of the overview are the confirm/cancel buttons.
 */
public abstract class BaseStatusBinding extends ViewDataBinding {
    @NonNull
    public final ImageView resetButton;
    /**
     * Typed as ConstraintLayout here and also exposed as the plain View optionalPanel; both fields
     * point to the same panel.
     */
    @NonNull
    public final ConstraintLayout statusIcon;
    @NonNull
    public final View optionalPanel;
    @NonNull
    public final RecyclerView detailList;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView enableButton;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView disableButton;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView summaryList;
    @NonNull
    public final ImageView navigateButton;
    @NonNull
    public final ImageView openButton;
    @NonNull
    public final TextView emptyView;

    /**
     * Stays null until a subclass stores a model here; getViewModel returns this field as it is.
     */
    @Nullable
    protected MeanViewModel mViewModel;

    /**
     * Thirteen views fill seventeen fields: statusIcon, detailList, confirmButton and cancelButton
     * are each written twice.
     */
    protected BaseStatusBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                ImageView resetButton, ConstraintLayout statusIcon, RecyclerView detailList,
                                TextView confirmButton, TextView cancelButton, TextView subtitleView,
                                TextView captionView, TitleBar titleBar, TextView titleView,
                                RecyclerView summaryList, ImageView navigateButton, ImageView openButton,
                                TextView emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.resetButton = resetButton;
        this.statusIcon = statusIcon;
        this.optionalPanel = statusIcon;
        this.detailList = detailList;
        this.historyList = detailList;
        this.confirmButton = confirmButton;
        // enableButton and confirmButton are one TextView, so a click listener set through one
        // name replaces a listener set through the other.
        this.enableButton = confirmButton;
        this.cancelButton = cancelButton;
        this.disableButton = cancelButton;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.titleBar = titleBar;
        this.titleView = titleView;
        this.summaryList = summaryList;
        this.navigateButton = navigateButton;
        this.openButton = openButton;
        this.emptyView = emptyView;
    }

    /**
     * The base class does not store the argument itself, so only the subclass implementation can
     * update mViewModel.
     */
    public abstract void setViewModel(@Nullable MeanViewModel viewModel);

    @Nullable
    public MeanViewModel getViewModel() {
        return mViewModel;
    }
}
