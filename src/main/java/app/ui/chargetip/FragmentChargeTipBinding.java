package app.ui.chargetip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the charge tip page: icon, title and text in {@link #contentLayout}, and a primary and a secondary button. The layout is not part of this tree, so the views are built here in code.
 */
public class FragmentChargeTipBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final LinearLayout contentColumn;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    private long dirtyFlags = -1L;

    protected FragmentChargeTipBinding(@NonNull LinearLayout root, @NonNull FrameLayout contentLayout, @NonNull LinearLayout contentColumn, @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView contentText, @NonNull Button primaryButton, @NonNull Button secondaryButton) {
        super(null, root, 0);
        this.contentLayout = contentLayout;
        this.contentColumn = contentColumn;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.contentText = contentText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        setRootTag(root);
    }

    @NonNull
    public static FragmentChargeTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout contentLayout = new FrameLayout(context);
        root.addView(contentLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout contentColumn = new LinearLayout(context);
        contentColumn.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(contentColumn, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView iconImage = new ImageView(context);
        contentColumn.addView(iconImage, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView titleText = new TextView(context);
        contentColumn.addView(titleText, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView contentText = new TextView(context);
        contentColumn.addView(contentText, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button primaryButton = new Button(context);
        root.addView(primaryButton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button secondaryButton = new Button(context);
        root.addView(secondaryButton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (parent != null && attachToParent) {
            parent.addView(root);
        }
        return new FragmentChargeTipBinding(root, contentLayout, contentColumn, iconImage, titleText, contentText, primaryButton, secondaryButton);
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
