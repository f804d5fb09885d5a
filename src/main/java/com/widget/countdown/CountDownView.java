package com.widget.countdown;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Skip counter of a splash ad: shows the seconds left and tells its listener when the count
 * starts and when it reaches zero.
 */
public class CountDownView extends TextView {
    public interface CountDownTimerListener {
        void onStart();

        void onFinish();
    }

    private long durationMillis = 5000;
    private CountDownTimerListener listener;
    private CountDownTimer timer;

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCountDownTimerListener(CountDownTimerListener listener) {
        this.listener = listener;
    }

    public void setDuration(long durationMillis) {
        this.durationMillis = durationMillis;
    }

    /** Starts (or restarts) the count. */
    public void start() {
        cancel();
        setText(String.valueOf((durationMillis + 999) / 1000));
        if (listener != null) listener.onStart();
        timer = new CountDownTimer(durationMillis, 250) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                setText("0");
                if (listener != null) listener.onFinish();
            }
        }.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }
}
