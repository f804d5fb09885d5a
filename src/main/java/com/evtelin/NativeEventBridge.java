/*
 * Declares static native entry points and routes events to one registered Callback2. dispatchEvent
 * forwards its three arguments to the callback set by setCallback, or logs an error when none is
 * set. The callback is a single static slot: each setCallback replaces the previous one, and
 * passing null disables forwarding.
 */
package com.evtelin;

import com.y.nativecodec.NativeStringDecoder;

import app.logging.Logger2;
import app.common.text.codec.strings.StringDecoder;

public class NativeEventBridge {
    private static Callback2 callback;

    public static native void CAKvrUEfFgueliiH(int code, int value);

    public static native void Dqqz(String value);

    public static native void MGxd(String first, String second, String third);

    public static void dispatchEvent(int eventType, String paramKey, String paramValue) {
        // Reading the field once into a local keeps the null check and the call on the same
        // instance even if setCallback runs in between.
        Callback2 current = callback;
        if (current != null) {
            current.onEvent(eventType, paramKey, paramValue);
        } else {
            Logger2.logErrorf(
                    NativeStringDecoder.decodeString(new byte[]{}, 209),
                    StringDecoder.decodeString(new byte[]{}, 201)
            );
        }
    }

    public static native void hbALPSbbh(String value);

    public static void setCallback(Callback2 eventCallback) {
        callback = eventCallback;
    }

    public static native void qFeq(String value);

    public static native void vPMcDfBhQS(int code, int value);

    public static native void vnDUQqWauQswhxeoPfU(String first, String second, String third);

    public static native void yJGxYTjbBgNPR(int value);

    public interface Callback2 {
        void onEvent(int eventType, String paramKey, String paramValue);
    }
}
