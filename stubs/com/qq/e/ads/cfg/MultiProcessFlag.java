// Stand-in for the Tencent GDT ads SDK (com.qq.e), which no registry serves: only the members the app calls. No network.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    private static boolean multiProcess;

    public static void setMultiProcess(boolean value) {
        multiProcess = value;
    }

    public static boolean isMultiProcess() {
        return multiProcess;
    }
}
