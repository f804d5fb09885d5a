/*
 * Crops a bitmap to a rounded rectangle for Glide, with a separate radius for each corner given in
 * dp. The constructor converts each dp radius to pixels using the context's display density.
 * transform then paints the source bitmap through a shader into a path built from those radii. The
 * signature string built from the dp values feeds both the disk cache key and hashCode, while
 * equals compares the pixel radii.
 */
package app.bindings

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader

import java.security.MessageDigest

import app.common.text.codec.strings.StringDecoder
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.Key

class RoundedCornersTransform(
    context: Context,
    topLeftDp: Float = 0F,
    bottomLeftDp: Float = 0F,
    topRightDp: Float = 0F,
    bottomRightDp: Float = 0F,
) : BitmapTransformation() {
    /**
     * The signature ends with the four dp values, so transforms with different radii write
     * different disk cache keys.
     */
    private val SIGNATURE = "${StringDecoder.decode(byteArrayOf(), 151)}$topLeftDp$topRightDp$bottomLeftDp$bottomRightDp"
    private val topLeft = context.dpToPx(topLeftDp).toFloat()
    private val topRight = context.dpToPx(topRightDp).toFloat()
    private val bottomRight = context.dpToPx(bottomRightDp).toFloat()
    private val bottomLeft = context.dpToPx(bottomLeftDp).toFloat()
    private val SIGNATURE_BYTES = SIGNATURE.toByteArray(Key.CHARSET)
    override fun equals(other: Any?) = other is RoundedCornersTransform &&
            topLeft == other.topLeft &&
            topRight == other.topRight &&
            bottomRight == other.bottomRight &&
            bottomLeft == other.bottomLeft

    override fun hashCode(): Int {
        var result = SIGNATURE.hashCode()
        result += topLeft.hashCode()
        result += topRight.hashCode()
        result += bottomLeft.hashCode()
        result += bottomRight.hashCode()

        return result
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5,
     * then 8.0, which becomes 8 px.
     */
    fun Context.dpToPx(dp: Float) =
        (dp * resources.displayMetrics.density + 0.5f).toInt()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(SIGNATURE_BYTES)
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {
        val width = toTransform.width
        val height = toTransform.height

        // The output takes the source's size, not outWidth or outHeight. Alpha is enabled so that
        // pixels outside the rounded path can be transparent.
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setHasAlpha(true)

        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        // The rectangle below matches the bitmap's size, so the shader maps source pixels one to
        // one onto the canvas.
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        val rectF = RectF(0F, 0F, width.toFloat(), height.toFloat())

        val topLeftCorner = topLeft.toFloat()
        val topRightCorner = topRight.toFloat()
        val bottomRightCorner = bottomRight.toFloat()
        val bottomLeftCorner = bottomLeft.toFloat()

        // Radius pairs in the order top-left, top-right, bottom-right, bottom-left
        val corners = floatArrayOf(
            topLeftCorner, topLeftCorner,
            topRightCorner, topRightCorner,
            bottomRightCorner, bottomRightCorner,
            bottomLeftCorner, bottomLeftCorner,
        )

        // Filling this path with the shader paint draws the source only inside the rounded
        // rectangle.
        val path = Path()
        path.addRoundRect(rectF, corners, Path.Direction.CW)
        canvas.drawPath(path, paint)

        return bitmap
    }
}
