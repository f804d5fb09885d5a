/*
 * Shows short toasts: either a centered one built from a custom TextView layout, or the platform
 * default.
 */
package app.ui.toast;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.android.rich.mean.battery.R;

public class Toasts {

    public static Toast showCustomToast( Activity activity, String text ) {
        Toast toast = new Toast( activity );
        toast.setDuration( Toast.LENGTH_SHORT );
        LayoutInflater inflater = activity.getLayoutInflater();
        // The layout's root must be a TextView or the cast fails, and the null parent means its
        // root layout params are dropped.
        TextView view = (TextView) inflater.inflate(R.layout.wyc , null );
        view.setText( text );
        toast.setView( view );
        toast.setGravity( Gravity.CENTER, 0, 0 );
        toast.show();

        // Returned so callers can cancel it; show discards it.
        return toast;
    }

    public static void show( Activity activity, String text ) {
        showCustomToast( activity, text );
    }

    public static void showToast( Context context, String text ) {
        Toast.makeText( context, text, Toast.LENGTH_SHORT ).show();
    }
}
