package androidx.databinding;

/**
 * The interface the data-binding compiler generates for an app: one getter per binding adapter
 * that is an instance method. The tree's bindings only pass the component on and call no getter,
 * so it declares none.
 */
public interface DataBindingComponent {
}
