package app.binding.layout;

public final class RootIds {
    public static final int ROOT_ID = 2131298673;

    private RootIds() {
    }
}
