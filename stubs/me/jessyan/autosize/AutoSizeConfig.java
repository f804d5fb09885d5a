// Stand-in for AndroidAutoSize (me.jessyan:autosize), which no public Maven registry serves.
// Holds the design size, screen size and adapt listener; it changes no display metrics itself.
package me.jessyan.autosize;

import me.jessyan.autosize.external.ExternalAdaptManager;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();
    private int designWidthInDp = 360;
    private int designHeightInDp = 640;
    private int screenWidth;
    private int screenHeight;
    private onAdaptListener onAdaptListener;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public ExternalAdaptManager getExternalAdaptManager() { return externalAdaptManager; }
    public int getDesignWidthInDp() { return designWidthInDp; }
    /**
     * This stub keeps any design width, including zero or a negative number, whereas
     * AndroidAutoSize rejects a width below 1 with an IllegalArgumentException.
     */
    public AutoSizeConfig setDesignWidthInDp(int dp) { designWidthInDp = dp; return this; }
    public int getDesignHeightInDp() { return designHeightInDp; }
    public AutoSizeConfig setDesignHeightInDp(int dp) { designHeightInDp = dp; return this; }
    public int getScreenWidth() { return screenWidth; }
    public void setScreenWidth(int width) { screenWidth = width; }
    public int getScreenHeight() { return screenHeight; }
    public void setScreenHeight(int height) { screenHeight = height; }
    public onAdaptListener getOnAdaptListener() { return onAdaptListener; }
    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) { onAdaptListener = listener; return this; }
}
