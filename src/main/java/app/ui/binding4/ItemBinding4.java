/*
 * Exposes the icon and title of the playlist row layout R.layout.eo3 and holds the Playlist
 * variable that the layout binds. The implementing class created by the binder mapper supplies the
 * body of setPlaylist. getPlaylist only reads mPlaylist back as it stands. Instances come from
 * inflate or bind, and both go through the default binding component.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.detail.nav.Playlist;
import com.android.rich.mean.battery.R;

/**
 * Binding of the playlist row layout R.layout.eo3. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class ItemBinding4 extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    protected ItemBinding4(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, ImageView icon, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    /**
     * Starts as null. getPlaylist returns it unchanged, and this class never assigns it.
     */
    @Nullable
    protected Playlist mPlaylist;

    /**
     * The body lives in the implementing class, so what happens to the bound views depends on that
     * class.
     */
    public abstract void setPlaylist(@Nullable Playlist playlist);

    @Nullable
    public Playlist getPlaylist() {
        return mPlaylist;
    }

    @NonNull
    public static ItemBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemBinding4>inflateInternal(inflater, R.layout.eo3, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBinding4 inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToRoot false, so the new row is returned unattached.
        return ViewDataBinding.<ItemBinding4>inflateInternal(inflater, R.layout.eo3, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBinding4 bind(@NonNull View view) {
        // Looks up the binding for an existing view through the default component, then casts the
        // result to this type. The view must therefore belong to R.layout.eo3.
        return (ItemBinding4) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eo3);
    }
}
