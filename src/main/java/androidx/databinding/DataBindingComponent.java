package androidx.databinding;

/**
 * The app's binding component (generated with the bindings): the app's binding adapters are all
 * static, so it supplies no adapter instances.
 */
public interface DataBindingComponent {
}
