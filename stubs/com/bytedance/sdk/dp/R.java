// Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp), which no registry serves: only the members the app calls. No network.
package com.bytedance.sdk.dp;

/**
 * The SDK's resource ids as R.type.name. The ids themselves stand in the tree as the classes
 * R$anim, R$color, R$dimen, R$drawable, R$id, R$layout and R$string of this package; R joins
 * them under the usual names (each type is a field of that class's type, so R.id.x reads
 * R$id.x).
 */
public final class R {
    public static final R$anim anim = null;
    public static final R$color color = null;
    public static final R$dimen dimen = null;
    public static final R$drawable drawable = null;
    public static final R$id id = null;
    public static final R$layout layout = null;
    public static final R$string string = null;

    private R() {
    }
}
