package android.support.v4.app;

import android.os.Bundle;

/**
 * Stand-in for the support library's Fragment (com.android.support:support-fragment), which
 * ARouter 1.5.2, built against the support library, names in its fragment navigation: a route's
 * new destination is tested against it (after android.app.Fragment) and handed back. Without the
 * class that test fails with NoClassDefFoundError. The app's fragments are AndroidX ones and never
 * this type, so the navigation hands them back without setting the postcard's extras as their
 * arguments (Jetifier's rewrite of ARouter to AndroidX would set them).
 */
public class Fragment {

    public void setArguments(Bundle args) {
    }
}
