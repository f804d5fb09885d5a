/*
 * Implements AdError2 by keeping a Kotlin one-argument function, fixed at construction, as its
 * listener.
 */
package app.model.callback;

import kotlin.jvm.functions.Function1;

import app.core.event.callback.AdError2;

public final class ChangeCallback implements AdError2 {
    public final Function1 listener;

    public ChangeCallback(Function1 listener) {
        this.listener = listener;
    }

}
