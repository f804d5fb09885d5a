/*
 * Draws the drawable as a bitmap that fills the view with rounded corners, scaled until it covers
 * both dimensions. The constructor reads the radius from one styled attribute; onDraw converts the
 * drawable to a bitmap, wraps it in a clamping BitmapShader scaled by a matrix and paints a
 * rounded rectangle over the view bounds. The superclass drawing is not called, so the ImageView
 * scale type has no effect.
 */
package com.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.android.rich.mean.battery.R;

public class RoundedImageView extends AppCompatImageView
{

	/**
	 * Corner radius in pixels; the constructor replaces it with the attribute value, which is 0
	 * when unset.
	 */
	private int radius = 10;
	private BitmapShader shader;
	private Paint paint;
	private Matrix matrix;

	public RoundedImageView(Context context) {
		this(context, null);
	}

	public RoundedImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		matrix = new Matrix();
		paint = new Paint();
		paint.setAntiAlias(true);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.zr3});
		//获取定义的圆角大小
		radius = typedArray.getDimensionPixelOffset(0, 0);
	}

	/**
	 * A BitmapDrawable's own bitmap is returned directly; any other drawable is rendered into a
	 * new ARGB_8888 bitmap at its intrinsic size, using the view's width or height where that size
	 * is not positive.
	 */
	private Bitmap toBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		//图片的真实宽高，没有的话用当前view的宽高
		int w = drawable.getIntrinsicWidth() <= 0 ? getWidth() : drawable.getIntrinsicWidth();
		int h = drawable.getIntrinsicHeight() <= 0 ? getHeight() : drawable.getIntrinsicHeight();
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (getDrawable() == null) {
			return;
		}
		//异常处理
		if (radius < 0) {
			// Negative radii, reachable through setRadius, are clamped to 0, giving square
			// corners.
			radius = 0;
		}
		Bitmap image = toBitmap(getDrawable());
		shader = new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		float scale = 1.0f;
		// Takes the larger ratio so the scaled image covers the view. A 100x50 image in a 200x200
		// view: max(2, 4) = 4, giving 400x200, with the extra 200 px lying off the right edge.
		if (image.getWidth() != getWidth() || image.getHeight() != getHeight()) {
			// 如果图片的宽或者高与view的宽高不匹配，计算出需要缩放的比例；缩放后的图片的宽高，一定要大于我们view的宽高；所以我们这里取大值；
			scale = Math.max(getWidth() * 1.0f / image.getWidth(), getHeight() * 1.0f / image.getHeight());
		}
		// The matrix only scales, so the image stays anchored at the top-left corner.
		matrix.setScale(scale, scale);
		shader.setLocalMatrix(matrix);
		paint.setShader(shader);
		RectF rectF = new RectF(0, 0, getWidth(), getHeight());
		canvas.drawRoundRect(rectF, radius, radius, paint);
	}

	/**
	 * Takes effect on the next draw; no invalidate is called here.
	 */
	public void setRadius(int radius) {
		this.radius = radius;
	}
}
