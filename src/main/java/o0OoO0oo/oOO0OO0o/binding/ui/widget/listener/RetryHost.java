package o0OoO0oo.oOO0OO0o.binding.ui.widget.listener;

import o0OoO0oo.oOO0OO0o.binding.ui.widget.state.LoadState;

/** A list widget that loads in pages: its load state, and the retry that its retry views start. */
public abstract class RetryHost {
    public LoadState state;

    public abstract void retry();
}
