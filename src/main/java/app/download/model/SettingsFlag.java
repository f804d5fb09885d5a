/*
 * Singleton holding one process-wide boolean that starts false; the field is static, so every
 * caller shares the value.
 */
package app.download.model;

/**
 * 设置标记类
 */
public final class SettingsFlag {
    public static final SettingsFlag INSTANCE = new SettingsFlag();

    private static boolean flag;

    private SettingsFlag() {
    }

    public final boolean getFlag() {
        return flag;
    }

    public final void setFlag(boolean z) {
        flag = z;
    }


}
