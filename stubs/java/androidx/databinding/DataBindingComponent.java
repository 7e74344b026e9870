package androidx.databinding;

/**
 * Stands for the interface the data-binding compiler generates for each app; the app's binding
 * adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
