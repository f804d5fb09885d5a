/*
 * Builds a white FrameLayout for a LayoutItem: a vertical column with the big bitmap, title and
 * description, and a close button over it at the top end. The close button is created once in the
 * constructor and added again on each renderView, which first clears all children. A press on it
 * is forwarded to the listener set by setClickCloseListener, with this whole view as the argument
 * rather than the button.
 */
package mediation.sdk.core.feed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The app's view of a self-rendered plaque ad: image, title and text, and a close button. */
public class FeedBuilder extends FrameLayout {
    /**
     * Created once and reused across renders; removeAllViews detaches it before it is added again,
     * so it never has two parents.
     */
    private final TextView closeButton;
    /**
     * May be null, in which case a press on the close button does nothing.
     */
    private View.OnClickListener closeListener;

    public FeedBuilder(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        closeButton = new TextView(context);
        closeButton.setText("\u00d7");
        closeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        closeButton.setPadding(dp(12), dp(4), dp(12), dp(4));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) {
                    // The listener receives the container view, not the button.
                    closeListener.onClick(FeedBuilder.this);
                }
            }
        });
    }

    /** Lays the ad out in a view of the given size (a size of 0 or less: as large as the content). */
    public void renderView(LayoutItem item, int width, int height) {
        removeAllViews();
        // Sizes are in pixels; for example, width 720 and height 0 give a view 720 px wide whose
        // height is WRAP_CONTENT.
        setLayoutParams(new ViewGroup.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        // Without a bitmap the column starts with the title.
        if (item.getBigBitmap() != null) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setAdjustViewBounds(true);
            image.setImageBitmap(item.getBigBitmap());
            column.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        addText(column, item.getTitle(), 16);
        addText(column, item.getDesc(), 13);
        // The column is added first and the button second, so the button is drawn above the
        // content in the top end corner.
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(closeButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** Told (with this view) when the close button is pressed. */
    public void setClickCloseListener(View.OnClickListener listener) {
        closeListener = listener;
    }

    private void addText(LinearLayout column, String text, int sizeSp) {
        // Null or empty text adds no view, so no empty padded row appears.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setPadding(dp(12), dp(6), dp(12), dp(6));
        column.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private int dp(int dp) {
        // Converts dp to pixels with the view's display density and rounds; for example, 12 dp at
        // density 2 gives 24 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics()));
    }
}
