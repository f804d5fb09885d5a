/*
 * A ValueListener that subclasses extend to also hold a result, which is read back through
 * getValue typed as T.
 */
package app.ui.base2;

public abstract class ValueHolderListener<T> implements ValueListener {

    @Override
    public abstract void onValue(Object value);

    @Override
    public abstract void onFailure(Object error);

    public abstract T getValue();
}
