/*
 * Shows a promo dialog on an activity when run, based on the type code in the PromoDialog's
 * config. When the show flag is false, it only reschedules itself through a RetryRunnable. Type 0
 * does nothing. If a layout resource is found by name, the work is handed to
 * PromoDialog.openDialog. Otherwise it inflates the built-in layout, sizes it to the screen, fills
 * in the app icon, title and message, and sets the buttons for type 1 or type 2. The installed
 * flag on the shared PromoInfo is set here, and the button listeners receive this task.
 */
package app.promo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.rich.mean.battery.R;
import com.y.nativecodec.NativeStringDecoder;
import com.garrilix.ads.EventReporter;

import java.util.HashMap;

import ads.mediation.logging.MainThreadHandler;
import ads.mediation.logging.SharedPrefs;
import app.ui.toast.DensityUtil;
import app.text.TextBuilder;
import app.common.text.codec.strings.StringDecoder;

/**
 * Each instance runs once per post; all four fields are fixed at construction and read by the
 * listeners through the task reference.
 */
public class PromoDialogTask implements Runnable {

    public final PromoDialog promoDialog;
    public final PromoInfo info;
    public final Activity activity;
    /**
     * False means the dialog is not built on this run and a retry is scheduled instead.
     */
    public final boolean show;

    public PromoDialogTask(PromoDialog promoDialog, boolean show, Activity activity, PromoInfo info) {
        this.promoDialog = promoDialog;
        this.show = show;
        this.activity = activity;
        this.info = info;
    }

    public void run() {
        if(!show) {
            // Posts a RetryRunnable wrapping this task to the main thread after 2000 ms, with no
            // limit on how many times this can repeat.
            MainThreadHandler.postDelayed(new RetryRunnable(this), 2000L);
            return;
        }

        // A null config or a null type code ends the run silently. Integer.parseInt throws
        // NumberFormatException for a code that is not numeric, such as an empty string.
        if(PromoDialog.getConfig(promoDialog) != null && PromoDialog.getConfig(promoDialog).getTypeCode() != null) {
            int type = Integer.parseInt(PromoDialog.getConfig(promoDialog).getTypeCode());
            if(type == 0) {
                return;
            }

            Resources res = activity.getResources();
            String pkgName = activity.getPackageName();
            // getIdentifier returns 0 when no resource of that name and type exists, so a positive
            // id means the app supplies its own layout.
            int resId = res.getIdentifier(NativeStringDecoder.decodeString(new byte[]{}, 2), NativeStringDecoder.decodeString(new byte[]{}, 218), pkgName);
            if(resId > 0) {
                PromoDialog.openDialog(promoDialog, activity, resId, info, type);
                return;
            }

            LinearLayout layout = (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.tzl, null);
            ImageView icon = (ImageView)layout.findViewById(R.id.ztv);
            TextView title = (TextView)layout.findViewById(R.id.nn);
            TextView content = (TextView)layout.findViewById(R.id.quo);
            TextView cancel = (TextView)layout.findViewById(R.id.mwl);
            TextView ok = (TextView)layout.findViewById(R.id.pj9);
            ProgressBar progress = (ProgressBar)layout.findViewById(R.id.plj);
            Dialog dialog = new Dialog(activity, R.style.i60);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            // Default width is 300 dp. If that comes to 600 px on a 540 px-wide screen, the width
            // becomes 540 * 9 / 10 = 486 px; multiplying before dividing keeps integer precision.
            int w = DensityUtil.dpToPx(activity, 300.0F);
            // Without a window the screen check is skipped and the 300 dp width is used even on
            // narrow screens.
            if(dialog.getWindow() != null) {
                WindowManager wm = dialog.getWindow().getWindowManager();
                DisplayMetrics metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(metrics);
                int screenWidth = metrics.widthPixels;
                if(w > screenWidth) {
                    w = screenWidth * 9 / 10;
                }
            }

            // -2 is LayoutParams.WRAP_CONTENT, so only the width is fixed and the height follows
            // the content.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, -2);
            lp.gravity = Gravity.CENTER;
            dialog.setContentView(layout, lp);
            icon.setImageDrawable(activity.getPackageManager().getApplicationIcon(activity.getApplicationInfo()));
            title.setText(StringDecoder.decodeString(new byte[]{}, 222));
            // Lets a long config message scroll inside the TextView instead of being cut off.
            content.setMovementMethod(ScrollingMovementMethod.getInstance());
            content.setText(PromoDialog.getConfig(promoDialog).getMessage());
            if(type == 1) {
                // Looks up a value saved for this promo's url. A non-empty value that TextBuilder
                // accepts counts as installed. It is stored as the button's tag and the progress
                // bar is filled to 100.
                String e = SharedPrefs.getString(NativeStringDecoder.decodeString(new byte[]{}, 49), info.getUrl(), "");
                boolean installed = !TextUtils.isEmpty(e) && TextBuilder.isValid(e);
                if(installed) {
                    info.setInstalled(true);
                    ok.setText(NativeStringDecoder.decodeString(new byte[]{}, 66));
                    ok.setTag(e);
                    progress.setProgress(100);
                } else if(info.isRetryable()) {
                    ok.setText(NativeStringDecoder.decodeString(new byte[]{}, 228));
                    info.setInstalled(false);
                } else {
                    info.setInstalled(false);
                    ok.setText(NativeStringDecoder.decodeString(new byte[]{}, 183));
                }

                // Type 1 listeners get the title view but no reference to the dialog, unlike the
                // type 2 listeners.
                View.OnClickListener b;
                b = new DownloadButtonListener(this, ok, progress, type, title);
                ok.setOnClickListener(b);
                cancel.setText(NativeStringDecoder.decodeString(new byte[]{}, 169));
                b = new ExitConfirmListener(this, type);
                cancel.setOnClickListener(b);
            } else {
                // Any type other than 1 or 2 ends here, so the dialog already built is never shown
                // and no event is reported.
                if(type != 2) {
                    return;
                }

                // Same installed check as type 1, but the prefs name comes from StringDecoder
                // rather than NativeStringDecoder.
                String e = SharedPrefs.getString(StringDecoder.decodeString(new byte[]{}, 132), info.getUrl(), "");
                boolean installed = !TextUtils.isEmpty(e) && TextBuilder.isValid(e);
                if(installed) {
                    progress.setProgress(100);
                    ok.setText(NativeStringDecoder.decodeString(new byte[]{}, 49));
                    info.setInstalled(true);
                    ok.setTag(e);
                } else if (info.isRetryable()) {
                    ok.setText(NativeStringDecoder.decodeString(new byte[]{}, 198));
                    info.setInstalled(false);
                } else {
                    ok.setText(NativeStringDecoder.decodeString(new byte[]{}, 34));
                    info.setInstalled(false);
                }

                ok.setOnClickListener(new DownloadDialogListener(this, dialog, progress, ok, type));
                cancel.setText(NativeStringDecoder.decodeString(new byte[]{}, 172));
                View.OnClickListener v = new DismissClickListener(this, type, dialog);
                cancel.setOnClickListener(v);
            }

            // The event carries the numeric type. It is reported only for types 1 and 2, right
            // before the dialog is shown.
            HashMap<String, Object> params = new HashMap<>();
            params.put(StringDecoder.decodeString(new byte[]{}, 253), Integer.valueOf(type));
            EventReporter.reportEventMap(StringDecoder.decodeString(new byte[]{}, 32), params);
            dialog.show();
        }

    }
}
