package app.ui.battery.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the battery info sheet: a close button, the content ({@link #contentView}: title, subtitle, summary, note and the delete and keep buttons) and the progress shown while it loads. The layout is not part of this tree, so the views are built here in code.
 */
public class BatterySheetBinding extends ViewDataBinding {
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
    private long dirtyFlags = -1L;

    protected BatterySheetBinding(@NonNull LinearLayout root, @NonNull ImageButton closeButton, @NonNull LinearLayout contentView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView summaryText, @NonNull TextView noteText, @NonNull Button deleteButton, @NonNull Button keepButton, @NonNull ProgressBar progressView) {
        super(null, root, 0);
        this.closeButton = closeButton;
        this.contentView = contentView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.noteText = noteText;
        this.deleteButton = deleteButton;
        this.keepButton = keepButton;
        this.progressView = progressView;
        setRootTag(root);
    }

    @NonNull
    public static BatterySheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageButton closeButton = new ImageButton(context);
        root.addView(closeButton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        root.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView titleText = new TextView(context);
        contentView.addView(titleText, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView subtitleText = new TextView(context);
        contentView.addView(subtitleText, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView summaryText = new TextView(context);
        contentView.addView(summaryText, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView noteText = new TextView(context);
        contentView.addView(noteText, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button deleteButton = new Button(context);
        contentView.addView(deleteButton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button keepButton = new Button(context);
        contentView.addView(keepButton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar progressView = new ProgressBar(context);
        root.addView(progressView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (parent != null && attachToParent) {
            parent.addView(root);
        }
        return new BatterySheetBinding(root, closeButton, contentView, titleText, subtitleText, summaryText, noteText, deleteButton, keepButton, progressView);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = -1L;
        }
        requestRebind();
    }
}
