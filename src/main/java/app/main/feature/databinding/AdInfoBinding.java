package app.main.feature.databinding;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.rich.mean.battery.R;

/**
 * Binding of the ad info page (ads.nativead.info.AdInfoFragment): a close bar, the feed's container
 * (R.id.nkm) and the link button. The page's layout is not part of this tree, so the views are built
 * here in code.
 */
public class AdInfoBinding extends ViewDataBinding {
    @NonNull
    public final View closeContainer;
    @NonNull
    public final View closeButton;
    @NonNull
    public final View linkButton;

    protected AdInfoBinding(@NonNull LinearLayout root, @NonNull View closeContainer, @NonNull View closeButton,
                            @NonNull View linkButton) {
        super(null, root, 0);
        this.closeContainer = closeContainer;
        this.closeButton = closeButton;
        this.linkButton = linkButton;
        setRootTag(root);
    }

    @NonNull
    public static AdInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout closeBar = new FrameLayout(context);
        TextView close = new TextView(context);
        close.setText("Close");
        closeBar.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
        root.addView(closeBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout feed = new FrameLayout(context);
        feed.setId(R.id.nkm);
        root.addView(feed, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView link = new TextView(context);
        link.setText("More");
        link.setGravity(Gravity.CENTER);
        root.addView(link, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (parent != null && attachToParent) {
            parent.addView(root);
        }
        return new AdInfoBinding(root, closeBar, close, link);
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
