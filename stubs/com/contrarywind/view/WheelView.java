// Stand-in for Android-PickerView's wheel (com.contrarywind.view.WheelView; no registry here serves
// the library): a column of items that shows the chosen one between its neighbours; a drag or a
// fling (wheel.listener.WheelFlingListener with app.wheel.task.FlingTask) moves it, and the item it
// stops on is reported to its ItemSelectedListener. The three scrambled members are the ones the
// app's fling listener calls (the executor, the running fling, and the call that stops it).
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import wheel.listener.ItemSelectedListener;
import wheel.listener.WheelFlingListener;

public class WheelView extends View {

    /** The executor that runs a fling. */
    public final ScheduledExecutorService oO0Oo00 = Executors.newSingleThreadScheduledExecutor();
    /** The running fling, if any. */
    public ScheduledFuture<?> oOo00o0o;

    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private int currentItem;
    private float offset;
    private float lastY;
    private String label = "";
    private ItemSelectedListener listener;

    public WheelView(Context context) {
        super(context);
        gestures = new GestureDetector(context, new WheelFlingListener(this));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.DKGRAY);
        setTextSize(16);
    }

    /** Stops a running fling. */
    public void oo0OO000() {
        if (oOo00o0o != null && !oOo00o0o.isCancelled()) {
            oOo00o0o.cancel(true);
            oOo00o0o = null;
        }
    }

    public void setItems(List<String> values) {
        items.clear();
        items.addAll(values);
        currentItem = Math.max(0, Math.min(currentItem, items.size() - 1));
        invalidate();
    }

    public int getItemsCount() {
        return items.size();
    }

    public String getItem(int index) {
        return items.get(index);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Shows the item, as the library's setCurrentItem does, without reporting it. */
    public void setCurrentItem(int index) {
        currentItem = Math.max(0, Math.min(index, items.size() - 1));
        offset = 0;
        invalidate();
    }

    /** Stops on the item and reports it, as the end of a drag or fling does. */
    public void selectItem(int index) {
        setCurrentItem(index);
        if (listener != null) listener.onItemSelected(currentItem);
    }

    public void setOnItemSelectedListener(ItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    public void setTextSize(float sp) {
        paint.setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public float getItemHeight() {
        return paint.getTextSize() * 2f;
    }

    /** Moves the wheel by [dy] pixels; whole items roll over, what is left stays as an offset. */
    public void scrollBy(float dy) {
        offset += dy;
        float step = getItemHeight();
        while (offset <= -step && currentItem < items.size() - 1) {
            offset += step;
            currentItem++;
        }
        while (offset >= step && currentItem > 0) {
            offset -= step;
            currentItem--;
        }
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getItemHeight() * 3);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getItemHeight();
        float centre = getHeight() / 2f + paint.getTextSize() / 3f + offset;
        for (int i = -1; i <= 1; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= items.size()) continue;
            paint.setAlpha(i == 0 ? 255 : 110);
            canvas.drawText(items.get(index) + (i == 0 ? label : ""), getWidth() / 2f, centre + i * step, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestures.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                oo0OO000();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                scrollBy(event.getY() - lastY);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (oOo00o0o == null) selectItem(currentItem);
                break;
            default:
                break;
        }
        return true;
    }
}
