package app.ui.binding4;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.main.presentation.databinding.WordListBinding;
import app.ui.binding7.DetailViewModel;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Implementation of WordListBinding for R.layout.qcl: the views tagged binding_1..5 follow in
 * constructor order; an included toolbar layout (R.layout.xe3) stands, untagged, as the root's child at its slot
 * and is bound on its own. A view the layout does not hold yet stays null.
 */
public class LayoutBinding69 extends WordListBinding {
  private long mDirtyFlags = -1;

  public LayoutBinding69(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, views(root));
  }

  private static Object[] views(View root) {
    View include1 = TaggedViews.childAt(root, 1);
    Object[] views = TaggedViews.map(root, 6, include1);
    views[2] = include1 == null ? null : DetailViewModel.bind(include1);
    return views;
  }

  private LayoutBinding69(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (LottieAnimationView) bindings[1],
        (DetailViewModel) bindings[2],
        (TextView) bindings[3],
        (RecyclerView) bindings[4],
        (TextView) bindings[5]);
    root.setTag(null);
    if (this.animation != null) {
      this.animation.setTag(null);
    }
    if (this.countText != null) {
      this.countText.setTag(null);
    }
    if (this.recycler != null) {
      this.recycler.setTag(null);
    }
    if (this.title != null) {
      this.title.setTag(null);
    }
    if (this.appBarLayout != null) {
      setContainedBinding(this.appBarLayout);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
