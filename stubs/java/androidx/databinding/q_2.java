// Stand-in for data binding's WeakListener (package-private in androidx.databinding, so no served
// name reaches it): b = the binding's local field id, c = the observed target, a() = unregister,
// fieldChanged passes a change of the target on to the binding, which rebinds when it asks to.
package androidx.databinding;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class q_2<T> extends WeakReference<ViewDataBinding> {
    public final int b;
    public T c;
    private final l_2<T> observable;

    public q_2(ViewDataBinding binder, int localFieldId, l_2<T> observable, ReferenceQueue<ViewDataBinding> queue) {
        super(binder, queue);
        this.b = localFieldId;
        this.observable = observable;
    }

    public boolean a() {
        if (c != null) observable.c(c);
        c = null;
        return true;
    }

    public void fieldChanged(Object source, int fieldId) {
        ViewDataBinding binding = get();
        if (binding != null && binding.onFieldChange(b, source, fieldId)) binding.requestRebind();
    }
}
