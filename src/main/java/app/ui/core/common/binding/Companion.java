/*
 * A holder for one resource-id constant that cannot be instantiated.
 */
package app.ui.core.common.binding;

public final class Companion {
    public static final int RESOURCE_ID = 2131821100;

    private Companion() {
    }
}
