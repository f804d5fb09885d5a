package app.weather.core.model;

public final class RealtimeValue<T> extends EventLogger<T> {
    @o0OoO0oo.o0O0Ooo0.o0OoOo0o.oo0OO000.oooO0000("realtime")
    private T realtimeValue;

    public final void setRealtimeValue(T t) {
        this.realtimeValue = t;
    }

    public final T getRealtimeValue() {
        return this.realtimeValue;
    }
}
