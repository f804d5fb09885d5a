package app.ui.base;

/** Data-binding variable ids of the UI layouts (what the data-binding compiler would generate). */
public class BR {
    public static final int _all = 0;
    public static final int VALUE = 1;
    public static final int viewModel = 2;
}
