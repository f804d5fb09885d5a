package app.binding.mapper.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.main.ui.databinding.ImageBannerBinding;
import com.airbnb.lottie.LottieAnimationView;

/** Implementation of ImageBannerBinding for R.layout.wtt: the views tagged binding_1..7 follow in constructor order. */
public class Layout6Binding extends ImageBannerBinding {
  private long mDirtyFlags = -1;

  public Layout6Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
  }

  private Layout6Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (View) bindings[1],
        (TextView) bindings[2],
        (ImageView) bindings[3],
        (ImageView) bindings[4],
        (LottieAnimationView) bindings[5],
        (ViewGroup) bindings[6],
        (TextView) bindings[7]);
    root.setTag(null);
    this.closeButton.setTag(null);
    this.desc.setTag(null);
    this.icon.setTag(null);
    this.logo.setTag(null);
    this.lottieView.setTag(null);
    this.mediaContainer.setTag(null);
    this.title.setTag(null);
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
