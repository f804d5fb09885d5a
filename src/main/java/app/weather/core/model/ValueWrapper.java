/*
 * Same value field as ValueBox but under EntryRowBinding; Gson fills it from the JSON key value,
 * and it is null until then.
 */
package app.weather.core.model;

public final class ValueWrapper<T> extends EntryRowBinding {
    @com.google.gson.annotations.SerializedName("value")
    private T value;

    public final void setValue(T t) {
        this.value = t;
    }

    public final T getValue() {
        return this.value;
    }
}
