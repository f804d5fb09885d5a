package app.ui.binding;

/** Data-binding variable ids of the list layouts; the same ids as {@link app.ui.base.BR}. */
public class BR {
    public static final int _all = app.ui.base.BR._all;
    public static final int VALUE = app.ui.base.BR.VALUE;
    public static final int viewModel = app.ui.base.BR.viewModel;
}
