package app.bitmap.loader;

import android.content.Context;

/** Loads a bitmap from a URL through the shared BitmapLoader2 (disk-cached, downsampled). */
public class BitmapLoader {

    public void loadImage(Context context, String url, LoadCallback callback) {
        BitmapLoader2.getDefault().loadBitmap(context, url, callback);
    }

    public interface LoadCallback extends BitmapLoader2.LoadCallback {
    }
}
