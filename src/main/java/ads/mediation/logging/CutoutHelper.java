/*
 * Works out the screen area taken by a display notch or cutout and returns it as a FloatRect of
 * left, top, right and bottom insets, or null when no notch is found. On API 28 and later it reads
 * the cutout from the decor view's root window insets. On older versions getSafeInsets tries a
 * reflected vendor size lookup, then a system feature check, then a reflected boolean method,
 * keeping the first non-null rect. Each fallback fills only the top inset. Reflection failures are
 * caught and become false or a default value.
 */
package ads.mediation.logging;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import app.common.text.codec.strings.StringDecoder;
import app.ui.geometry.FloatRect;

import com.y.nativecodec.NativeStringDecoder;

import java.lang.reflect.Method;

public class CutoutHelper {
    /**
     * Loads a class by decoded name and scans its declared methods for the first whose name
     * matches a decoded name, ignoring case. It calls that method with 0x20 and casts the result
     * to boolean. If nothing matches or any exception occurs, the result is false.
     */
    public static boolean hasNotchByReflection(Context context) {
        try {
            Class u2 = context.getClassLoader().loadClass(StringDecoder.decodeString(new byte[]{}, 135));
            Method[] m2 = u2.getDeclaredMethods();
            if (m2 == null)
                return false;
            for (int i = 0; i < m2.length; i++) {
                if (m2[i] != null && m2[i].getName().equalsIgnoreCase(StringDecoder.decodeString(new byte[]{}, 57))) {
                    return (boolean) m2[i].invoke(u2, 0x20);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static FloatRect getSafeInsets(Activity ac) {
        FloatRect rect = null;
        // The version split keeps API 28 DisplayCutout calls off older devices. The result is null
        // only when every path for the running version finds nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            rect = getDisplayCutoutInsets(ac);
        } else {
            rect = getRomNotchInsets(ac);
            if (rect == null) {
                rect = getFeatureNotchInsets(ac);
            }
            if (rect == null) {
                rect = getReflectedNotchInsets(ac);
            }
        }
        return rect;
    }

    public static FloatRect getReflectedNotchInsets(Context ac) {
        if (hasNotchByReflection(ac)) {
            return new FloatRect(0, getStatusBarHeight(ac), 0, 0);
        }
        return null;
    }

    public static FloatRect getRomNotchInsets(Context ac) {
        if (isNotchSupportedByRom(ac)) {
            int[] size = getNotchSizeFromRom(ac);
            // The second element of the reported size becomes the top inset. For example, {100,
            // 80} gives (0, 80, 0, 0). When the size lookup fails it returns {0, 0}, so a
            // supported notch yields a zero top inset rather than null.
            if (size != null && size.length >= 2) {
                return new FloatRect(0, size[1], 0, 0);
            }
        }
        return null;
    }

    public static int getStatusBarHeight(Context ac) {
        int result = 0;
        // getIdentifier returns 0 when the resource does not exist, so the height then stays 0.
        int resourceId = ac.getResources().getIdentifier(StringDecoder.decodeString(new byte[]{}, 106), NativeStringDecoder.decodeString(new byte[]{}, 201), NativeStringDecoder.decodeString(new byte[]{}, 98));
        if (resourceId > 0) {
            result = ac.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Calls a reflected static method taking a String and an int, with 0 as the int argument, and
     * treats a return of 1 as true. Any other value or any error gives false.
     */
    public static boolean hasNotchSystemProperty(Context ac) {
        try {
            Class u2 = ac.getClassLoader().loadClass(NativeStringDecoder.decodeString(new byte[]{}, 78));
            Method m2 = u2.getMethod(NativeStringDecoder.decodeString(new byte[]{}, 100), String.class, int.class);
            int ret = (int) m2.invoke(u2, NativeStringDecoder.decodeString(new byte[]{}, 222), 0);
            return (ret == 1);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
        }
        return false;
    }

    public static FloatRect getFeatureNotchInsets(Context ac) {
        if (hasCutoutFeature(ac)) {
            return new FloatRect(0, getStatusBarHeight(ac), 0, 0);
        }
        return null;
    }

    public static boolean hasCutoutFeature(Context ac) {
        return ac.getPackageManager().hasSystemFeature(NativeStringDecoder.decodeString(new byte[]{}, 241));
    }

    public static int[] getNotchSizeFromRom(Context ac) {
        // Starts as {0, 0} so a reflection failure still returns a two-element array. If invoke
        // itself returns null, this method returns null.
        int[] size = {0, 0};
        try {
            Class HwNotchSizeUtil = ac.getClassLoader().loadClass(NativeStringDecoder.decodeString(new byte[]{}, 84));
            Method get = HwNotchSizeUtil.getMethod(StringDecoder.decodeString(new byte[]{}, 196));
            size = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
        }
        return size;
    }

    public static boolean isNotchSupportedByRom(Context ac) {
        try {
            // Any failure to load the class, find the method, invoke it or cast the result gives
            // false.
            Class HwNotchSizeUtil = ac.getClassLoader().loadClass(StringDecoder.decodeString(new byte[]{}, 224));
            Method get = HwNotchSizeUtil.getMethod(NativeStringDecoder.decodeString(new byte[]{}, 13));
            return (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
        }
        return false;
    }

    public static FloatRect getDisplayCutoutInsets(Activity ac) {
        View mainView = ac.getWindow().getDecorView();
        // The version is checked again so a direct call below API 28 returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets windowInsets = mainView.getRootWindowInsets();
            // getRootWindowInsets is null while the view is not attached to a window.
            if (windowInsets != null) {
                DisplayCutout cutout = windowInsets.getDisplayCutout();
                if (cutout != null) {
                    return new FloatRect(cutout.getSafeInsetLeft(),
                            cutout.getSafeInsetTop(),
                            cutout.getSafeInsetRight(),
                            cutout.getSafeInsetBottom());
                }
            }
        }
        return null;
    }
}
