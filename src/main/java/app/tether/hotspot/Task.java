/*
 * Abstract hotspot control: enable it with a config, disable it, and read its state as an int.
 */
package app.tether.hotspot;

public abstract class Task {
    public abstract BatteryFragment.HotspotConfig enableHotspot(BatteryFragment.HotspotConfig hotspotConfig);

    public abstract void disableHotspot();

    public abstract int getHotspotState();
}
