// Stand-in for an RxPermissions-like library that the app imports as app.rx.permissions (no registry
// serves it): turns each trigger item into one request of the given permissions and its combined result.
package app.rx.permissions;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

public class PermissionTransformer implements ObservableTransformer<Object, PermissionResult> {
    private final Consumer2 permissions;
    private final String[] names;

    public PermissionTransformer(Consumer2 permissions, String[] names) {
        this.permissions = permissions;
        this.names = names == null ? new String[0] : names.clone();
    }

    @Override
    public ObservableSource<PermissionResult> apply(Observable<Object> upstream) {
        return upstream.flatMap(trigger -> permissions.request(names));
    }
}
