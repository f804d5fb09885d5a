/*
 * Builds two chained alert dialogs. The positive button of showUpdatePrompt opens showExitDialog.
 * The positive button of showExitDialog clears cached data, finishes the activity and ends the
 * process. Button labels come from NativeStringDecoder. The exit message puts text built around
 * UpdateConfig's download URL into a string resource, which is then rendered as HTML.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.android.rich.mean.battery.R;
import com.y.nativecodec.NativeStringDecoder;

import app.util.text.builder.TextBuilder;
import ads.mediation.logging.CacheCleaner;

public class DialogHelper {
    public static void showUpdatePrompt(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 4);
        builder.setTitle(activity.getResources().getString(R.string.o4u));
        builder.setMessage(activity.getResources().getString(R.string.kj2));
        android.content.DialogInterface.OnClickListener positiveListener;
        positiveListener = new android.content.DialogInterface.OnClickListener(){
            @Override
            public void onClick(android.content.DialogInterface dialogInterface, int which) {
                // AlertDialog dismisses the prompt itself when a button is clicked, so only the
                // exit dialog stays on screen.
                showExitDialog(activity);
            }
        };
        builder.setPositiveButton(NativeStringDecoder.decodeString(new byte[]{}, 48), positiveListener);
        android.content.DialogInterface.OnClickListener negativeListener;
        negativeListener = new android.content.DialogInterface.OnClickListener(){
            @Override
            public void onClick(android.content.DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
            }
        };
        builder.setNegativeButton(NativeStringDecoder.decodeString(new byte[]{}, 46), negativeListener);
        builder.create().show();
    }

    /**
     * Multiplies by the display density and adds 0.5 before the int cast, so the result rounds to
     * the nearest pixel. For example, 10.3 dp at density 1.5 gives 15.45 + 0.5 = 15.95, which
     * becomes 15.
     */
    private static int dpToPx(Context ctx, float f){
        float scale = ctx.getResources().getDisplayMetrics().density;
        return (int)(f*scale + 0.5f);
    }

    public static void showExitDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,4);
        builder.setTitle(activity.getResources().getString(R.string.kb4));
        String welcome_message = activity.getResources().getString(R.string.bmq);
        String str = UpdateConfig.getInstance().getDownloadUrl();
        StringBuilder messageBuilder = new StringBuilder();
        // messageBuilder receives a decoded piece together with the URL. buildDecoded then turns
        // it into the argument for the resource string's format placeholder.
        TextBuilder.appendDecoded(new byte[]{}, 96, messageBuilder, str);
        builder.setMessage(Html.fromHtml(String.format(welcome_message, TextBuilder.buildDecoded(new byte[]{}, 12, messageBuilder))));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // This is the height of the default display in physical pixels, read before the dialog is
        // shown.
        int height = displayMetrics.heightPixels;
        android.content.DialogInterface.OnClickListener exitListener;
        exitListener = new android.content.DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // The order matters here. Cached data is cleared through the application context
                // before finish(), and System.exit(0) ends the process, so no code runs after it.
                dialogInterface.dismiss();
                CacheCleaner.clearAll(activity.getApplicationContext());
                activity.finish();
                System.exit(0);
            }
        };
        builder.setPositiveButton(NativeStringDecoder.decodeString(new byte[]{}, 185), exitListener);
        android.content.DialogInterface.OnClickListener cancelListener;
        cancelListener = new android.content.DialogInterface.OnClickListener(){

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
            }
        };
        builder.setNegativeButton(NativeStringDecoder.decodeString(new byte[]{}, 182), cancelListener);
        AlertDialog dialog = builder.create();
        dialog.show();
        // Applied after show(), once the dialog window exists. The pixel height goes through
        // dpToPx: a 1920 px screen gives 480, which becomes 1440 px at density 3.0.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(activity,(float)height/4f));
    }
}
