// Stand-in for the Kuaishou ads SDK (com.kwad.sdk), which no registry serves: only the members the app calls. No network.
package com.kwad.sdk.api.model;

/** Why an ad was not shown (a lost bid): the winning price. */
public class AdExposureFailedReason {
    public int winEcpm;
}
