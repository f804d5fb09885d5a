/*
 * Finds the name of the current process using up to three sources in turn. It tries a reflective
 * call first, then a file read, then the ActivityManager list of running processes. Every source
 * returns "" when it fails, and getCurrentProcessName moves to the next source only on "".
 * isMainProcess compares the result with the package name.
 */
package ads.mediation.logging;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.y.nativecodec.NativeStringDecoder;

import app.common.text.codec.strings.StringDecoder;

import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.List;
import com.y.b.PlatformValues;

public final class ProcessUtils {

    private ProcessUtils() {
    }

    /**
     * Loads the class without initializing it and calls a declared no-argument static method on
     * it. Only a String result is kept. Any Throwable, such as a missing class or method, leaves
     * the result as "".
     */
    private static String getProcessNameByReflection(Context context) {

        String currentProcessName = "";
        Class<?> targetClass;
        try {
            targetClass = Class.forName(StringDecoder.decode(new byte[]{}, 139), false, Application.class.getClassLoader());

            Method nameMethod = targetClass.getDeclaredMethod(NativeStringDecoder.decodeString(new byte[]{}, 55));
            nameMethod.setAccessible(true);
            Object invoke = nameMethod.invoke(null);
            if (invoke instanceof String) {
                currentProcessName = (String) invoke;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return currentProcessName;
    }

    public static boolean isMainProcess(Context appContext) {
        String packageName = appContext.getPackageName();
        String processName = getCurrentProcessName(appContext);
        // A process counts as main only when its name equals the package name exactly and is not
        // empty. Names such as "pkg:remote" do not match.
        return packageName.equals(processName) && processName.length() > 0;
    }

    public static String getCurrentProcessName(Context context) {
        String currentProcessName = getProcessNameByReflection(context);
        if (currentProcessName.isEmpty()) {
            currentProcessName = getProcessNameFromFile();
            if (currentProcessName.isEmpty()) {
                currentProcessName = getProcessNameFromActivityManager(context);
            }
        }
        return currentProcessName;
    }


    public static String getProcessNameByPid(Context context, int pid) {
        // Returns the processName of the first entry whose pid matches, or "" when the list is
        // null or has no such pid.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = (List<ActivityManager.RunningAppProcessInfo>) ((ActivityManager) PlatformValues.service(context, NativeStringDecoder.decodeString(new byte[]{}, 149), ActivityManager.class)).getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo next : runningAppProcesses) {
            if (next.pid == pid) {
                return next.processName;
            }
        }
        return "";
    }

    /**
     * Reads at most 256 bytes, one at a time, and stops at the first zero byte or at end of file.
     * It decodes the bytes with the decoded charset name, and returns "" on any error or when
     * nothing was read.
     */
    private static String getProcessNameFromFile() {

        String path = StringDecoder.decode(new byte[]{}, 231);
        FileInputStream is = null;
        try {
            is = new FileInputStream(path);
            byte[] buffer = new byte[256];
            int length = 0;
            int data = is.read();
            // read() returns -1 at end of file and 0 for a NUL byte, so the check data > 0 ends
            // the loop in both cases. The length check keeps the loop inside the buffer.
            while (data > 0 && length < buffer.length) {
                buffer[length] = (byte) data;
                length++;
                data = is.read();
            }
            if (length > 0) {
                return new String(buffer, 0, length, NativeStringDecoder.decodeString(new byte[]{}, 13));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on every path, including the early return with a name.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    private static String getProcessNameFromActivityManager(Context context) {
        // The pid of this process is used, so this does the same lookup as getProcessNameByPid
        // with the current pid.
        int pid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = (List<ActivityManager.RunningAppProcessInfo>) ((ActivityManager) PlatformValues.service(context, StringDecoder.decode(new byte[]{}, 157), ActivityManager.class)).getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo next : runningAppProcesses) {
            if (next.pid == pid) {
                return next.processName;
            }
        }
        return "";
    }
}
