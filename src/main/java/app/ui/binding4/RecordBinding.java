package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.model.viewmodel.EventLogger;
import com.evtelin.TitleBar;
import com.zalvelia.EventNameView;
import com.zalvelia.vtt.DateTimeToggleView;

/**
 * Binding of the days page R.layout.yl (app.battery.ui.days.BatteryFragment): the days left, the
 * date and the event's name, the edit button, the name input (shown while the page model is in
 * edit mode), the date picker and the ad frame. The binder mapper creates the implementing class
 * from the layout's tag.
 */
public abstract class RecordBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView bigText;
    @NonNull
    public final TextView subText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final View editButton;
    @NonNull
    public final EventNameView inputView;
    @NonNull
    public final DateTimeToggleView dateTimeToggle;

    @Nullable
    protected EventLogger mModel;

    protected RecordBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
            TitleBar titleBar, TextView bigText, TextView subText, TextView labelText, FrameLayout adContainer,
            View editButton, EventNameView inputView, DateTimeToggleView dateTimeToggle) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.bigText = bigText;
        this.subText = subText;
        this.labelText = labelText;
        this.adContainer = adContainer;
        this.editButton = editButton;
        this.inputView = inputView;
        this.dateTimeToggle = dateTimeToggle;
    }

    public abstract void bindModel(@Nullable EventLogger model);
}
