// Stands for androidx.databinding.DataBindingComponent, which the data-binding compiler generates
// into each app: the app declares no instance binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
