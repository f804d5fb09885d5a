/*
 * Runnable bound to a RetryHost; running it only checks that the host is non-null, throwing
 * NullPointerException otherwise.
 */
package o0OoO0oo.oOO0OO0o.binding.ui.widget.listener;

import java.util.Objects;

public final class RetryRunnable implements Runnable {
    public final RetryHost owner;

    @Override
    public final void run() {
        Objects.requireNonNull(this.owner);
    }

    public RetryRunnable(RetryHost host) {
        this.owner = host;
    }
}
