package app.binding.layout;

public class BindingException extends RuntimeException {
    private final int code;

    public BindingException(int code, String message) {
        super(message);
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
