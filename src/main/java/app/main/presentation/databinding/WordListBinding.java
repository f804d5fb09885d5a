/*
 * Declares the word list animation page's binding. It holds a Lottie animation, the included app
 * bar's binding, a count text, a title text and the list's RecyclerView. The constructor passes
 * the binding component, root and field count to ViewDataBinding, then stores each reference.
 */
package app.main.presentation.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding7.DetailViewModel;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of the word list animation page (R.layout.qcl). The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class WordListBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animation;

  /**
   * Typed as the included toolbar's binding, so its views are reached through it.
   */
  @NonNull
  public final DetailViewModel appBarLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  protected WordListBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      LottieAnimationView animation,
      DetailViewModel appBarLayout,
      TextView countText,
      RecyclerView recycler,
      TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.animation = animation;
    this.appBarLayout = appBarLayout;
    this.countText = countText;
    this.recycler = recycler;
    this.title = title;
  }
}
