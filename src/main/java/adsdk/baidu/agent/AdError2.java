package adsdk.baidu.agent;

/** Whether the Baidu SDK was set up (done once, from the platform's settings). */
public final class AdError2 {
    public static boolean initialized;

    private AdError2() {
    }
}
