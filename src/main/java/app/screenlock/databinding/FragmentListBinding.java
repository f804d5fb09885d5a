package app.screenlock.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the item list page: an action text, the list ({@link #recyclerView}) and an ad frame
 * ({@link #adContainer}) below it. The page's layout is not part of this tree, so the views are
 * built here in code.
 */
public class FragmentListBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout adContainer;

    protected FragmentListBinding(@NonNull LinearLayout root, @NonNull TextView actionText,
                                  @NonNull RecyclerView recyclerView, @NonNull FrameLayout adContainer) {
        super(null, root, 0);
        this.actionText = actionText;
        this.recyclerView = recyclerView;
        this.adContainer = adContainer;
        setRootTag(root);
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView action = new TextView(context);
        action.setId(View.generateViewId());
        root.addView(action, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView list = new RecyclerView(context);
        list.setId(View.generateViewId());
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        FrameLayout ad = new FrameLayout(context);
        ad.setId(View.generateViewId());
        root.addView(ad, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (parent != null && attachToParent) {
            parent.addView(root);
        }
        return new FragmentListBinding(root, action, list, ad);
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
