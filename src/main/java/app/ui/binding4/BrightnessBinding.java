package app.ui.binding4;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.brightness2.ScaleSheet;
import app.brightness2.ScaleSlider;
import com.evtelin.TitleBar;

/**
 * Binding of the font size page (R.layout.kz7): its title bar, the list of scales, the slider of the
 * page's own scale and the sheet shown once a scale was written. The binder mapper creates the
 * implementing class from the layout's tag.
 */
public abstract class BrightnessBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScaleSlider slider;

  @NonNull
  public final ScaleSheet sheet;

  protected BrightnessBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      TitleBar titleBar, RecyclerView recyclerView, ScaleSlider slider, ScaleSheet sheet) {
    super(bindingComponent, root, localFieldCount);
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.slider = slider;
    this.sheet = sheet;
  }
}
