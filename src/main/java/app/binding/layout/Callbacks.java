package app.binding.layout;

public interface Callbacks {
    void onPrimary();

    void onSecondary();
}
