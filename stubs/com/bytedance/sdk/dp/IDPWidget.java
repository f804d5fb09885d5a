// Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp), which no registry serves: only the members the app calls. No network.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

/** A content widget: the app puts its fragment on screen. */
public interface IDPWidget {
    Fragment getFragment();
}
