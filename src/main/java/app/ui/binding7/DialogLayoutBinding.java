package app.ui.binding7;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the ad sheet dialog: an optional {@link #header} over the frame ({@link #container}) the
 * ad is loaded into, and a {@link #confirmButton} that shows once the ad is there. The dialog's layout
 * is not part of this tree, so the views are built here in code.
 */
public class DialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout header;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final Button confirmButton;

    protected DialogLayoutBinding(@NonNull LinearLayout root, @NonNull FrameLayout header,
                                  @NonNull FrameLayout container, @NonNull Button confirmButton) {
        super(null, root, 0);
        this.header = header;
        this.container = container;
        this.confirmButton = confirmButton;
        setRootTag(root);
    }

    @NonNull
    public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout header = new FrameLayout(context);
        header.setId(View.generateViewId());
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout frame = new FrameLayout(context);
        frame.setId(View.generateViewId());
        root.addView(frame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button confirm = new Button(context);
        confirm.setId(View.generateViewId());
        confirm.setText(android.R.string.ok);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(confirm, buttonParams);
        if (parent != null && attachToParent) {
            parent.addView(root);
        }
        return new DialogLayoutBinding(root, header, frame, confirm);
    }

    @Override
    protected void executeBindings() {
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
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
