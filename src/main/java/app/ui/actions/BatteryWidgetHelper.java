/*
 * Forwards a widget event to the callback registered in FontScaleConfig, together with the source
 * name from ResourceRepository.
 */
package app.ui.actions;

import app.auth.session.ResourceRepository;
import app.feed.remote.FontScaleConfig;
import app.fontscale.config.session.WidgetEventListener;

public final class BatteryWidgetHelper {

    public static final BatteryWidgetHelper instance = new BatteryWidgetHelper();

    private BatteryWidgetHelper() {
    }

    public final void updateWidget(int id, boolean exp) {
        FontScaleConfig settings = FontScaleConfig.getInstance();
        WidgetEventListener listener = settings.getCallback();
        // With no callback registered, the event is dropped and the source name is never read.
        if (listener != null) {
            String str = ResourceRepository.getInstanceHolder().getSourceName();
            listener.onWidgetEvent(id, str, exp);
        }
    }

}
