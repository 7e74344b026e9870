/*
 * Gives TextOnlyBinding a concrete class with no variables. Its dirty flag only tracks whether
 * invalidateAll() has run since the last executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jalbevan.giaibai.R;

public final class TitleBinding extends TextOnlyBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the title view id to binding slot 1.
        sViewsWithIds.put(R.id.title, 1);
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings() true until executeBindings() clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    /**
     * Does not call invalidateAll(), so dirtyFlags starts at 0.
     */
    public TitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, TextView textView) {
        super(bindingComponent, view, textView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
