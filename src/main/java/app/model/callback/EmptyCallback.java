/*
 * Stateless BatteryFragment implementation; callers can reuse the shared INSTANCE.
 */
package app.model.callback;

import app.core.event.callback.BatteryFragment;

public final class EmptyCallback implements BatteryFragment {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

}
