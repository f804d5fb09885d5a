/*
 * Builds a title-less dialog in code: a centered vertical column with an indeterminate spinner
 * above a white message, padded 16 dp, on a translucent black window. Back presses and outside
 * taps do not close it, so the caller must dismiss it.
 */
package androidx.appcompat.widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A small non-cancelable dialog with a spinner and a message. */
public class LoadingDialog extends Dialog {
    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        // Must come before setContentView, which is why the layout is built after it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        float density = context.getResources().getDisplayMetrics().density;
        // Density 2.75, for example, gives 44 px; the cast cuts any fraction toward zero.
        int pad = (int) (16 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setGravity(Gravity.CENTER);
        layout.addView(messageView);
        setContentView(layout);
        Window window = getWindow();
        // An AA alpha makes the black about two-thirds opaque; the window may be null, hence the
        // check.
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(0xAA000000));
    }

    public void setMessage(CharSequence message) {
        // The text starts empty, so only the spinner shows until this is called.
        messageView.setText(message);
    }
}
