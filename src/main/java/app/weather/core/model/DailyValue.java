package app.weather.core.model;

public final class DailyValue<T> extends EventLogger<T> {
    @o0OoO0oo.o0O0Ooo0.o0OoOo0o.oo0OO000.oooO0000("daily")
    private T dailyValue;

    public final void setDailyValue(T t) {
        this.dailyValue = t;
    }

    public final T getDailyValue() {
        return this.dailyValue;
    }
}
