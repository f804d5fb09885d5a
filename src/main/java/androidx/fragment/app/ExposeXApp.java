package androidx.fragment.app;

import android.os.Bundle;

/**
 * Sits in the fragment library's package to reach its saved-state key: drops the fragments' saved
 * state from an activity's outState so that they are not restored on recreation.
 */
public final class ExposeXApp {
    /** Key under which SavedStateRegistry keeps its providers' bundles in the activity state. */
    private static final String REGISTRY_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    private ExposeXApp() {
    }

    public static void removeSaveInstance(Bundle outState) {
        if (outState == null) {
            return;
        }
        outState.remove(FragmentActivity.FRAGMENTS_TAG);
        Bundle registry = outState.getBundle(REGISTRY_KEY);
        if (registry != null) {
            registry.remove(FragmentActivity.FRAGMENTS_TAG);
        }
    }
}
