// Stand-in for the Kuaishou ads SDK (com.kwad.sdk), which no registry serves: only the members the app calls. No network.
package com.kwad.sdk.core.response.model;

/** The app calls tjEvent(slot id) on each load answer; the stand-in only counts them. */
public class AdTemplate {
    private static int events;

    public static void tjEvent(String posId) {
        events++;
    }

    public static int getEventCount() {
        return events;
    }
}
