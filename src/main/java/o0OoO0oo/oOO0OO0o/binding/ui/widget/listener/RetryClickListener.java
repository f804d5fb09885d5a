/*
 * Click handler that asks its RetryHost to retry, but only when the host's load state is Fail or
 * Complete; clicks in other states do nothing further.
 */
package o0OoO0oo.oOO0OO0o.binding.ui.widget.listener;

import android.view.View;

import o0OoO0oo.oOO0OO0o.binding.ui.widget.state.LoadState;

import java.util.Objects;

public final class RetryClickListener implements View.OnClickListener {
    public final RetryHost owner;

    @Override
    public final void onClick(View v) {
        RetryHost host = this.owner;
        LoadState state = host.state;
        if (state == LoadState.Fail) {
            host.retry();
        } else if (state == LoadState.Complete) {
            host.retry();
        } else {
            // Other states: nothing to do beyond checking the host.
            Objects.requireNonNull(host);
        }

    }

    /**
     * The host must be non-null, since onClick reads its state first.
     */
    public RetryClickListener(RetryHost host) {
        this.owner = host;
    }
}
