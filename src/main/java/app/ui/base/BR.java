package app.ui.base;

/** Data-binding variable ids of the UI layouts (what the data-binding compiler would generate). */
public class BR {
    public static final int _all = 0;
    /** The field id a LiveData change reports to onFieldChange (the same as {@link #_all}). */
    public static final int VALUE = _all;
    public static final int viewModel = 2;
}
