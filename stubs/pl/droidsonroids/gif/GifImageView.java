// Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif). The registry serves the
// library, but every image and background its view is given goes first to its native decoder, which
// cannot load on the JVM (Robolectric). The code uses the view as a plain ImageView: this is one.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
