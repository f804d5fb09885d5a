/*
 * Non-instantiable holder for two static methods implemented in native code.
 */
package com.evtelin;

public final class NativeControl {
    private NativeControl() {
    }

    public static native void MSfxMi();

    public static native void tlDHeHUwOtvifvQElB(int eventType, int level, int stage, String payload);
}
