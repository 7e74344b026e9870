package androidx.databinding;

/**
 * Stands for the interface that the data-binding compiler generates into every app using data
 * binding (ViewDataBinding names it). The app's binding adapters are all static, so it is empty.
 */
public interface DataBindingComponent {
}
