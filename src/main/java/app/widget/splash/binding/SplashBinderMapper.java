/*
 * Maps layout ids to binding classes for the splash module. Only R.layout.ik gives a result, a
 * SplashBinding wrapped around the given root view. Every other lookup returns null or 0, meaning
 * not found: other ids, the array-of-roots form, tag lookups and variable-id names.
 */
package app.widget.splash.binding;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.splash.databinding.SplashBinding;
import com.android.rich.mean.battery.R;

/** The splash module's binder mapper, which the root mapper names: R.layout.ik to {@link SplashBinding}. */
public class SplashBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Any layout other than R.layout.ik falls through to null.
        if (layoutId == R.layout.ik) {
            return new SplashBinding(bindingComponent, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
