package app.weather.core.model;

public final class ValueWrapper<T> extends EntryRowBinding {
    @o0OoO0oo.o0O0Ooo0.o0OoOo0o.oo0OO000.oooO0000("value")
    private T value;

    public final void setValue(T t) {
        this.value = t;
    }

    public final T getValue() {
        return this.value;
    }
}
