/*
 * Draws a circular countdown: a filled background circle, a progress arc that grows clockwise from
 * twelve o'clock, and a centered block of text. The constructor reads six styled attributes into
 * colors, sizes and the text, then builds the paints and the StaticLayout that both measuring and
 * drawing rely on. startCountdown runs a CountDownTimer whose ticks turn elapsed time into
 * sweepAngle and call invalidate, so onDraw repaints the arc. At the end the registered listener
 * is cast and marked finished.
 */
package com.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.android.rich.mean.battery.R;
import com.norlevo.HeadlineAdapter;
import com.y.nativecodec.NativeStringDecoder;

import app.logging.Logger2;
import app.http.client.logging.LogUtil;
import mediation.headline.ads.JsonStore.Companion2;

public class CircleCountdownView extends View {

    /**
     * Declares no methods; startCountdown casts the registered instance to Companion2, so only
     * that type works as a listener.
     */
    public interface CountdownListener {

    }

    /**
     * Arc length in degrees, 0 to 360, written by the timer and read in onDraw.
     */
    public float sweepAngle = 0;
    public int ringColor;
    public float strokeWidth;
    public int progressColor;
    public String text;
    public float textSize;
    public int textColor;
    public CountdownListener countdownListener;
    /**
     * Countdown length in milliseconds; it is read when startCountdown builds the timer, so a
     * change applies on the next start.
     */
    public long duration = 5000;
    public CountDownTimer timer = null;
    public Paint circlePaint;//绘制圆
    public Paint arcPaint;//绘制圆弧
    /**
     * Text wrapped to the width of its first half, rounded up: for five characters that is the
     * width of the first three, so longer text usually splits over two lines. onMeasure uses its
     * size when no exact size is given.
     */
    public StaticLayout textLayout;

    public CircleCountdownView(Context context) {
        this(context, null);
    }

    public CircleCountdownView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // The order of this array fixes the indices read below: 0 ring color, 1 progress color, 2
        // stroke width, 3 text, 4 text color, 5 text size.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                R.attr.a77,
                R.attr.sns,
                R.attr.pnn,
                R.attr.zxs,
                R.attr.bv7,
                R.attr.as7
        });

        ringColor = typedArray.getColor(0, 0x50555555);
        // The defaults of 15 and 50 are returned as raw pixel values, not converted from dp or sp.
        strokeWidth = typedArray.getDimension(2, 15);
        progressColor = typedArray.getColor(1, 0xff6adbfe);
        text = typedArray.getString(3);
        if (text == null) {
            text = NativeStringDecoder.decodeString(new byte[]{}, 2);
        }
        textSize = typedArray.getDimension(5, 50);
        textColor = typedArray.getColor(4, 0xffffffff);

        // Recycled only after every value has been copied out, because a TypedArray must not be
        // read after recycling.
        typedArray.recycle();

        //圆形画笔初始化
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        circlePaint.setColor(ringColor);
        circlePaint.setStyle(Paint.Style.FILL);

        //文本画笔初始化
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        // Center alignment makes x the middle of each line, which onDraw relies on when it
        // translates to the view's horizontal center.
        textPaint.setTextAlign(Paint.Align.CENTER);

        //圆弧画笔初始化
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);
        arcPaint.setColor( progressColor);
        arcPaint.setStrokeWidth( strokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);
        //中心点文字初始化
        textLayout = new StaticLayout(text, textPaint, (int) textPaint.measureText(text.substring(0, (text.length() + 1) / 2)),
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
    }

    public static final String logTag = CircleCountdownView.class.getSimpleName();

    @Override
    public void onDraw(Canvas canvas) {
        /**  圆弧的风格 **/
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The smaller side becomes the diameter, so the circle fits inside a view that is not
        // square.
        int size = Math.min(width, height);
        //绘制背景园
        canvas.drawCircle(width / 2, height / 2, size / 2, circlePaint);
        // Insets the arc's bounds by half the stroke width so the stroke stays inside the circle.
        // For width 200, height 100 and stroke 10: size is 100, left 100-50+5=55, top 5, right
        // 145, bottom 95.
        RectF rect = width > height ? new RectF(
                width / 2 - size / 2 + strokeWidth / 2.0f,
                0.0f + strokeWidth / 2.0f,
                width / 2 + size / 2 - strokeWidth / 2.0f,
                height - strokeWidth / 2.0f) : new RectF(
                strokeWidth / 2.0f,
                height / 2 - size / 2 + strokeWidth / 2.0f,
                width - strokeWidth / 2.0f,
                height / 2 + size / 2 - strokeWidth / 2.0f);
        // A start angle of -90 puts the arc's origin at the top; a positive sweep runs clockwise.
        canvas.drawArc(rect, -90, sweepAngle, false, arcPaint);
        //绘制中心句子
        canvas.translate(width / 2, (height / 2) - (textLayout.getHeight() / 2));
        // Drawn after translating to the horizontal center and to half the layout height above the
        // vertical center, which centers the text block.
        textLayout.draw(canvas);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Only EXACTLY uses the given size; AT_MOST and UNSPECIFIED both fall back to the text
        // layout's size, even where that exceeds an AT_MOST limit.
        setMeasuredDimension(
                widthMode == MeasureSpec.EXACTLY ? widthSize : textLayout.getWidth(),
                heightMode == MeasureSpec.EXACTLY ? heightSize : textLayout.getHeight()
        );
    }

    //--回调相关--
    public void setCountDownTimerListener(CountdownListener listener) {
        countdownListener = listener;
    }

    /**
     * Each call restarts from zero; any running timer is cancelled first so two timers never
     * update sweepAngle at once.
     */
    public void startCountdown() {
        if (countdownListener != null) {
            LogUtil.logInfoMessage(HeadlineAdapter.TAG, "HeadlineNativeSplash Start time Count");
        }
        if (timer != null) {
            timer.cancel();
        }
        sweepAngle = 0;

        // Ticks every 50 ms across duration milliseconds.
        timer = new CountDownTimer(duration, 50) {
            @Override
            public void onTick(final long l) {
                // The cast makes the division floating point. With duration 5000 and 2000 ms left:
                // 3000 / 5000 * 360 = 216 degrees.
                sweepAngle = (float) (duration - l) / duration * 360.0f;
                final String tag = CircleCountdownView.logTag;
                Logger2.logInfo(tag, NativeStringDecoder.decodeString(new byte[]{}, 149) + sweepAngle);
                invalidate();
            }

            @Override
            public void onFinish() {
                // Set to a full circle here because the last tick can arrive before the remaining
                // time reaches zero.
                sweepAngle = 360.0f;
                invalidate();

                if (countdownListener != null) {//回调倒计时结束方法
                    LogUtil.logInfoMessage(HeadlineAdapter.TAG, "HeadlineNativeSplash Countdown time finish");
                    ((Companion2) countdownListener).outer.setFinished(true);
                }
            }
        }.start();

    }

    /**
     * CountDownTimer.cancel does not call onFinish, so the listener is not notified.
     */
    public void cancelCountdown() {
        timer.cancel();
    }
}
