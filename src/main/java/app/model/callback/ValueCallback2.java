/*
 * Implements ValueHandler by wrapping a Kotlin one-argument function passed at construction and
 * held in a final field.
 */
package app.model.callback;

import kotlin.jvm.functions.Function1;

import app.core.event.callback.ValueHandler;

public final class ValueCallback2 implements ValueHandler {

    public final Function1 listener;

    public ValueCallback2(Function1 listener) {
        this.listener = listener;
    }


}
