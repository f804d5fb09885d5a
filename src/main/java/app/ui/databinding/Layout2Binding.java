package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.fontscale.FontScaleMarkView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Implementation of MainPanelBinding for R.layout.e0b: the views tagged binding_1..8 follow in constructor order. */
public class Layout2Binding extends MainPanelBinding {
  private long mDirtyFlags = -1;

  public Layout2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
  }

  private Layout2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (ImageButton) bindings[2],
        (TextView) bindings[3],
        (ImageView) bindings[4],
        (ImageView) bindings[5],
        (FontScaleMarkView) bindings[6],
        (TextView) bindings[7],
        (FrameLayout) bindings[8],
        (ConstraintLayout) bindings[0]);
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.closeButton.setTag(null);
    this.subtitleText.setTag(null);
    this.iconImage.setTag(null);
    this.backgroundImage.setTag(null);
    this.fontScaleMark.setTag(null);
    this.summaryText.setTag(null);
    this.contentFrame.setTag(null);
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
