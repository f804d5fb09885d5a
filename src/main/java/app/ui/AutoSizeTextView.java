/*
 * A TextView that chooses its own text size each time it draws. onMeasure stores the measured
 * width minus a margin. onDraw shrinks the current size in proportion so the summed glyph widths
 * fit that width, then clamps the size between the minimum and maximum. Default values of 8 dp, 14
 * dp and a 6 dp margin are replaced by layout attributes when these are present. Setters let
 * callers change the values later. Each draw also logs the chosen size and the maximum size.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.android.rich.mean.battery.R;
import com.y.nativecodec.NativeStringDecoder;

import app.common.text.codec.strings.StringDecoder;
import app.http.client.logging.LogUtil;
import app.battery.core.common.toast.DensityUtil;

@SuppressLint("AppCompatCustomView")
public class AutoSizeTextView extends TextView {


    /**
     * These initial values are overwritten by initAttributes on every constructor path, so after
     * construction all three hold pixel values.
     */
    private float mMinTextSize = 4;
    private float mMaxTextSize = 10;

    private float mMargin = 6;

    private int availableWidth;

    /**
     * Each chained constructor calls initAttributes again with the same arguments, which
     * recomputes the same values.
     */
    public AutoSizeTextView(Context context) {
        this(context, null);
        initAttributes(context, null);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {

        mMinTextSize = DensityUtil.dpToPx(context, 8);
        mMaxTextSize = DensityUtil.dpToPx(context, 14);
        mMargin = DensityUtil.dpToPx(context, 6);


        if (attrs != null) {
            // Attribute indices: 0 = margin, 1 = max text size, 2 = min text size
            TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{R.attr.pkr, R.attr.kai, R.attr.lw7});
            mMinTextSize = ta.getDimension(2, mMinTextSize);
            mMaxTextSize = ta.getDimension(1, mMaxTextSize);
            mMargin = ta.getDimension(0, mMargin);
            // Recycling has to come after all three reads, because the TypedArray must not be used
            // once it is released.
            ta.recycle();
        }
    }

    public float getmMargin() {
        return mMargin;
    }

    public float getmMaxTextSize() {
        return mMaxTextSize;
    }

    public float getmMinTextSize() {
        return mMinTextSize;
    }

    @Override
    public void onDraw(Canvas canvas) {

        float textSize = getTextSize();

        Paint paint = getPaint();
        String text = getText().toString();
        // Each glyph width is rounded up before summing, so the total can exceed Paint's own
        // measurement slightly.
        float textWidth = (float)measureTextWidth(paint, text);
        // This stays 0 until the first onMeasure, so any non-empty text drawn before then falls
        // straight to the minimum size.
        int width = this.availableWidth;
        // Shrink the text proportionally when it is wider than the available space
        if (textWidth > (float)width) {
            // Assumes width grows linearly with size. For example, 400 px of text at 40 px size
            // with 300 px available gives 10 px of width per unit of size, so the new size is 30
            // px.
            float widthPerSize = textWidth / textSize;
            textSize = (float)width / widthPerSize;
        }

        // The minimum is applied before the maximum, so if the minimum exceeds the maximum, the
        // maximum wins.
        if(textSize< mMinTextSize){
            textSize = mMinTextSize;
        }

        if(textSize> mMaxTextSize){
            textSize = mMaxTextSize;
        }

        String sizeMessage = NativeStringDecoder.decodeString(new byte[]{}, 138) + textSize;
        LogUtil.log(StringDecoder.decode(new byte[]{}, 192), sizeMessage);
        String maxSizeMessage = StringDecoder.decode(new byte[]{}, 81) + this.mMaxTextSize;
        LogUtil.log(StringDecoder.decode(new byte[]{}, 179), maxSizeMessage);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the computed size is applied in raw pixels.
        this.setTextSize( 0, textSize);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        // For example, a 300 px spec with an 18 px margin gives 282. The cast truncates any
        // fraction.
        this.availableWidth = (int)((float)specWidth - this.mMargin);
    }

    /**
     * getTextWidths fills one width per character, and each width is rounded up before adding. For
     * example, 5.2, 6.0 and 3.1 sum to 6 + 6 + 4 = 16. Null or empty content returns 0.
     */
    public int measureTextWidth(Paint paint, String content) {
        int width = 0;
        if (content != null && content.length() > 0) {
            int len = content.length();
            float[] widths = new float[len];
            paint.getTextWidths(content, widths);

            for(int i = 0; i < len; ++i) {
                width += (int)Math.ceil((double)widths[i]);
            }
        }

        return width;
    }

    /**
     * A new margin takes effect on the next onMeasure. The size limits take effect on the next
     * onDraw.
     */
    public void setmMargin(float mMargin) {
        this.mMargin = mMargin;
    }

    public void setmMaxTextSize(float mMaxTextSize) {
        this.mMaxTextSize = mMaxTextSize;
    }

    public void setmMinTextSize(float mMinTextSize) {
        this.mMinTextSize = mMinTextSize;
    }
}
