package app.binding.state;

import o0OoO0oo.o0oooo.oo0OO000.model.ResourceRequest;
import app.common.text.codec.strings.StringDecoder;

public final class AppState {
    private static ResourceRequest config;
    private static boolean enabled;
    public static final AppState INSTANCE;
    public static final String label;
    private static String name;

    static {
        AppState appState = new AppState();
        INSTANCE = appState;
        label = StringDecoder.decodeString(new byte[]{}, 139);
    }

    private AppState() {
    }

    public final String getName() {
        return name;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }

    public final void setConfig(ResourceRequest resourceRequest) {
        config = resourceRequest;
    }

    public final void setName(String value) {
        name = value;
    }

    public final ResourceRequest getConfig() {
        return config;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
