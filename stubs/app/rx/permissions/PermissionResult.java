// Stand-in for an RxPermissions-like library that the app imports as app.rx.permissions (no registry
// serves it): the combined answer of one runtime-permission request.
package app.rx.permissions;

public class PermissionResult {
    /** The permissions asked, joined with ", ". */
    public final String name;
    /** True when every permission asked is granted. */
    public final boolean granted;
    /** True when a denied permission may be asked again with an explanation ("don't ask again" not ticked). */
    public final boolean shouldShowRationale;

    public PermissionResult(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }

    @Override
    public String toString() {
        return "PermissionResult{name='" + name + "', granted=" + granted
                + ", shouldShowRationale=" + shouldShowRationale + '}';
    }
}
