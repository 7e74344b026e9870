package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jalbevan.giaibai.R;

/**
 * Binding for a single title TextView with no variables; g only clears the flags.
 */
public final class TitleBinding extends TextOnlyBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
    }

    @Override
    public final void g() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void m() {
        synchronized (this) {
            // Bit 1 keeps l() true until the next g() clears it.
            dirtyFlags = 1L;
        }
        r();
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object obj) {
        // With no observables, no change notification can dirty this binding.
        return false;
    }

    public TitleBinding(androidx.databinding.e_2 bindingComponent, View view, TextView textView) {
        super(bindingComponent, view, textView);
    }
}
