/*
 * A callback that receives either a value or a failure, both as untyped Objects.
 */
package app.ui.base2;

public interface ValueListener {
    void onValue(Object value);

    void onFailure(Object error);
}
