// Stand-in for data binding's ObservableReference (package-private in androidx.databinding, so no
// served name reaches it): a = setLifecycleOwner, b = addListener, c = removeListener.
package androidx.databinding;

import androidx.fragment.app.Fragment;

public interface l_2<T> {
    void a(Fragment owner);

    void b(T target);

    void c(T target);
}
