/*
 * Contract for image loading in two styles: three methods load a model at a given size and report
 * a StatusValue holding a Bitmap to a SingleConsumer, and three put the image into an ImageView
 * with placeholder and error resource ids. Only loadBitmap and loadInto take a timeout, and every
 * method returns a boolean.
 */
package app.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.clean.util.function.SingleConsumer;
import app.clean.util.function.StatusValue;

public interface ImageTarget {
    /**
     * 加载图像并通过回调返回 Bitmap。
     *
     * @param model 图像来源
     */
    boolean loadBitmap(Context context, Object model, int width, int height, int timeOut, SingleConsumer<StatusValue<Bitmap>> listener);

    boolean loadDrawable(Context context, Object model, int width, int height, SingleConsumer<StatusValue<Bitmap>> listener);

    boolean loadGif(Context context, Object model, int width, int height, SingleConsumer<StatusValue<Bitmap>> listener);

    /**
     * 加载图像到 ImageView 中。
     *
     * @param model 图像来源
     */
    boolean loadInto(ImageView view, Object model, int width, int height, int placeholderResId, int errorResId, int timeout);

    /**
     * 加载图像到 ImageView 中。
     *
     * @param model 图像来源
     */
    boolean loadPlaceholder(ImageView view, Object model, int width, int height, int placeholderResId, int errorResId);

    boolean loadError(ImageView view, Object model, int width, int height, int placeholderResId, int errorResId);
}
