package app.tether.hotspot;

public abstract class Task {
    public abstract WifiHotspot.HotspotConfig apply(WifiHotspot.HotspotConfig hotspotConfig);

    public abstract void execute();

    public abstract int getId();
}
