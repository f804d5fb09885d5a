/*
 * Keeps one shared LoadStateHandler, initially a DefaultLoadStateHandler, in a static field any
 * code may reassign.
 */
package o0OoO0oo.oOO0OO0o.binding.ui.widget.listener;

import app.base.binding.ui.widget.state.DefaultLoadStateHandler;
import app.base.binding.ui.widget.state.LoadStateHandler;

public final class ListenerHolder {

    public static LoadStateHandler defaultInstance = new DefaultLoadStateHandler();
}
