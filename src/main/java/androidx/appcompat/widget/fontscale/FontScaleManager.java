package androidx.appcompat.widget.fontscale;

import androidx.lifecycle.MutableLiveData;

/**
 * The app's text-size level (1 = small .. 4 = largest) and the scale factor it gives; views that
 * follow the setting observe fontScaleLiveData.
 */
public final class FontScaleManager {
    public static final int MIN_LEVEL = 1;
    public static final int MAX_LEVEL = 4;
    public static final int DEFAULT_LEVEL = 2;

    private static final FontScaleManager INSTANCE = new FontScaleManager();

    private final MutableLiveData<Float> fontScaleLiveData = new MutableLiveData<>(1.0f);
    private int fontLevel = DEFAULT_LEVEL;

    private FontScaleManager() {
    }

    public static FontScaleManager getInstance() {
        return INSTANCE;
    }

    public MutableLiveData<Float> getFontScaleLiveData() {
        return fontScaleLiveData;
    }

    public int getFontLevel() {
        return fontLevel;
    }

    public void setFontLevel(int level) {
        fontLevel = Math.max(MIN_LEVEL, Math.min(MAX_LEVEL, level));
        float scale = scaleOf(fontLevel);
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            fontScaleLiveData.setValue(scale);
        } else {
            fontScaleLiveData.postValue(scale);
        }
    }

    public float getFontScale() {
        return scaleOf(fontLevel);
    }

    /** Level 2 is the normal size; each level step changes the size by 15%. */
    public static float scaleOf(int level) {
        return 1.0f + (level - DEFAULT_LEVEL) * 0.15f;
    }
}
