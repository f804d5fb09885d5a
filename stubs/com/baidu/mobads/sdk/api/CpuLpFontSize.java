// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: the members the
// app calls, and the listener types its loaders implement. No network.
package com.baidu.mobads.sdk.api;

/** Font size of the content landing pages. */
public enum CpuLpFontSize {
    REGULAR,
    LARGE,
    EXTRA_LARGE
}
