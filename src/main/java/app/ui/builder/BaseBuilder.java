package app.ui.builder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Builder of a popup window shown next to an anchor view. The subclass binds the content view in
 * {@link #onBind} once {@link #build()} inflated it, and frees what it holds in {@link #onRelease}
 * when the popup is dismissed.
 *
 * @param <T> the subclass, returned by the chained setters
 */
public abstract class BaseBuilder<T extends BaseBuilder<T>> {

    /** Vertical places for {@link #show}: on the anchor's centre, above, below, top-aligned, bottom-aligned. */
    public static final int CENTER = 0;
    public static final int ABOVE = 1;
    public static final int BELOW = 2;
    public static final int ALIGN_TOP = 3;
    public static final int ALIGN_BOTTOM = 4;
    /** Horizontal places for {@link #show}: centred, to the left, to the right, start-aligned, end-aligned. */
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int ALIGN_LEFT = 3;
    public static final int ALIGN_RIGHT = 4;

    public interface OnShowListener {
        void onShow();
    }

    protected Context context;
    private PopupWindow popupWindow;
    private View contentView;
    private int layoutId;
    private boolean cancelable = true;
    private boolean focusable = true;
    private OnShowListener onShowListener;

    public void init(Context context) {
        this.context = context;
    }

    public abstract void onBind(View view, T item);

    public abstract void onRelease();

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    /** Whether a touch outside the popup or the back key dismisses it. */
    public T setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return self();
    }

    public T setFocusable(boolean focusable) {
        this.focusable = focusable;
        return self();
    }

    public T setLayout(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        this.contentView = null;
        return self();
    }

    public T setLayout(View contentView) {
        this.context = contentView.getContext();
        this.contentView = contentView;
        this.layoutId = 0;
        return self();
    }

    public T setOnShowListener(OnShowListener listener) {
        this.onShowListener = listener;
        return self();
    }

    /** Inflates the content, binds it and makes the popup window. */
    public T build() {
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
        }
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(focusable);
        popupWindow.setOutsideTouchable(cancelable);
        popupWindow.setBackgroundDrawable(cancelable ? new ColorDrawable(Color.TRANSPARENT) : null);
        popupWindow.setOnDismissListener(this::onRelease);
        onBind(contentView, self());
        return self();
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /** Shows the popup at the given places ({@link #BELOW}, {@link #CENTER}, ...) relative to [anchor]. */
    public void show(View anchor, int verticalGravity, int horizontalGravity) {
        show(anchor, verticalGravity, horizontalGravity, 0, 0);
    }

    public void show(View anchor, int verticalGravity, int horizontalGravity, int x, int y) {
        if (popupWindow == null) {
            build();
        }
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        switch (verticalGravity) {
            case ABOVE:
                y -= height + anchor.getHeight();
                break;
            case ALIGN_TOP:
                y -= anchor.getHeight();
                break;
            case CENTER:
                y -= anchor.getHeight() / 2 + height / 2;
                break;
            case ALIGN_BOTTOM:
                y -= height;
                break;
            default:
                break;
        }
        switch (horizontalGravity) {
            case LEFT:
                x -= width;
                break;
            case ALIGN_RIGHT:
                x -= width - anchor.getWidth();
                break;
            case CENTER:
                x += anchor.getWidth() / 2 - width / 2;
                break;
            case RIGHT:
                x += anchor.getWidth();
                break;
            default:
                break;
        }
        popupWindow.showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
        if (onShowListener != null) {
            onShowListener.onShow();
        }
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
