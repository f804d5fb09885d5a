/*
 * Supplies the animators to run on a given view, as an array.
 */
package o0OoO0oo.oOO0OO0o.binding.ui.widget.animation;

import android.animation.Animator;
import android.view.View;

public interface AnimatorProvider {
    Animator[] createAnimators(View view);
}
