package app.ui.actions;

import app.auth.session.ResourceRepository;
import app.feed.remote.FontScaleConfig;
import app.feed.remote.Logger2;

public final class BatteryWidgetHelper {

    public static final BatteryWidgetHelper instance = new BatteryWidgetHelper();

    private BatteryWidgetHelper() {
    }

    public final void updateWidget(int id, boolean exp) {
        FontScaleConfig.AdSettings settings = FontScaleConfig.AdSettings.getInstance();
        Logger2.WidgetEventListener listener = settings.getCallback();
        if (listener != null) {
            String str = ResourceRepository.Companion.getInstance().getSourceName();
            listener.onWidgetEvent(id, str, exp);
        }
    }

}
