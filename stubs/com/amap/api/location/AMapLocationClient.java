// Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves: only the members the
// app calls. No network and no positioning of its own: a location request answers with the device's last known
// location (the platform's LocationManager, GPS or network), else with a location that carries an error code.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public static void updatePrivacyShow(Context context, boolean contains, boolean show) {
        privacyShown = contains && show;
    }

    public static void updatePrivacyAgree(Context context, boolean agree) {
        privacyAgreed = agree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Answers once on the main looper: the device's last known location, else a location with an error code. */
    public void startLocation() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started || listener == null) {
                    return;
                }
                AMapLocation location = new AMapLocation("lbs");
                Location known = privacyAgreed ? lastKnown() : null;
                if (known != null) {
                    location.set(known);
                } else {
                    location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
                    location.setErrorInfo(privacyAgreed ? "no location source" : "privacy not agreed");
                }
                listener.onLocationChanged(location);
                if (option == null || option.isOnceLocation()) {
                    started = false;
                }
            }
        });
    }

    private Location lastKnown() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location known = manager == null ? null : manager.getLastKnownLocation(provider);
                if (known != null) {
                    return known;
                }
            } catch (RuntimeException ignored) {
                // Not allowed or no such provider: try the next.
            }
        }
        return null;
    }

    public void stopLocation() {
        started = false;
    }
}
