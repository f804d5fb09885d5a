/*
 * Static helpers that change or query an Activity's window: hide the navigation bar, go
 * fullscreen, make the status bar transparent, test those flags, and read the screen and status
 * bar heights. Two methods reach non-public Activity methods by reflection. Each finds a parameter
 * type by scanning Activity's nested classes and calls its target with a null value of that type.
 * Every failure in them is swallowed, so callers get no sign of whether the call happened.
 */
package app.ui.window;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.y.nativecodec.NativeStringDecoder;
import app.common.text.codec.strings.StringDecoder;
import app.platform.runtime.env.config.AppEnvironment;

import java.lang.reflect.Method;

public class WindowUtils {
    // Calls hidden Activity methods via reflection; any failure is ignored.
    private static void resetActivityTransition(Activity activity) {
        try {
            // Takes no arguments; whatever it returns is passed on unchanged as the
            // ActivityOptions argument below.
            Method method1 = Activity.class.getDeclaredMethod(NativeStringDecoder.decodeString(new byte[]{}, 101));
            method1.setAccessible(true);
            Object activityOptions = method1.invoke(activity);

            // The last matching nested class wins
            Class<?> activityTransitionStateClass = null;
            // If no nested class matches, the type stays null and the failing lookup is caught
            // below.
            for (Class<?> declaredClass : Activity.class.getDeclaredClasses()) {
                if (declaredClass.getSimpleName().contains(AppEnvironment.LookupStrings.getInnerClassName())) {
                    activityTransitionStateClass = declaredClass;
                }
            }
            // Looked up with the parameter types (nested state class, ActivityOptions) and invoked
            // with a null state plus the options read above.
            Method method2 = Activity.class.getDeclaredMethod(AppEnvironment.LookupStrings.getTargetMethodName(), activityTransitionStateClass, ActivityOptions.class);
            method2.setAccessible(true);
            method2.invoke(activity, null, activityOptions);
        } catch (Throwable throwable) {
        }
    }

    public static void setImmersiveMode(Activity activity) {
        final Window window = activity.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        // Assignment replaces any earlier systemUiVisibility bits; with IMMERSIVE rather than its
        // sticky form, a swipe brings the navigation bar back and clears these flags.
        attributes.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(attributes);
    }

    public static int getScreenHeight() {
        // Uses system resources, so no Context is needed and the value is the full display height
        // in pixels.
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static boolean isFullscreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static void setFullscreen(Activity activity) {
        // The mask equals the flag, so only FLAG_FULLSCREEN is set and other window flags are
        // untouched.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when no such resource exists.
        int resourceId = res.getIdentifier(StringDecoder.decodeString(new byte[]{}, 33), NativeStringDecoder.decodeString(new byte[]{}, 163), NativeStringDecoder.decodeString(new byte[]{}, 227));
        int height = 0;
        // Resource ids are positive, so a failed lookup leaves the height at 0.
        if (resourceId > 0) {
            height = res.getDimensionPixelSize(resourceId);
        }
        return height;
    }

    public static void setStatusBarTransparent(Activity activity) {
        // The translucent flag is cleared first because the status bar color only applies while
        // that flag is off.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static void resetTransitionOnActivity(Activity activity) {
        resetActivityTransition(activity);
    }

    public static boolean isTranslucentStatusBar(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

    }

    public static void dismissTransitionState(Activity activity) {
        try {
            // The last matching nested class wins
            Class<?> activityTransitionStateClass = null;
            for (Class<?> declaredClass : Activity.class.getDeclaredClasses()) {
                if (declaredClass.getSimpleName().contains(AppEnvironment.LookupStrings.getInnerClassName())) {
                    activityTransitionStateClass = declaredClass;
                }
            }
            // Takes a single parameter of the nested state type; wrapping null in an Object array
            // passes one null argument, where a bare null would mean no arguments.
            Method method2 = Activity.class.getDeclaredMethod(NativeStringDecoder.decodeString(new byte[]{}, 174), activityTransitionStateClass);
            method2.setAccessible(true);
            method2.invoke(activity, new Object[]{null});
        } catch (Throwable throwable) {
        }
    }
}
