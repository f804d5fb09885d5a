/*
 * Load states; RetryClickListener triggers a retry only from Fail or Complete.
 */
package o0OoO0oo.oOO0OO0o.binding.ui.widget.state;

public enum LoadState {
    Complete,
    Loading,

    Fail,
    End,
    ;

}
