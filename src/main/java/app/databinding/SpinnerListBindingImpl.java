/*
 * Gives SpinnerListBinding a concrete class whose only state is a pending flag: invalidateAll()
 * sets it and executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevan.giaibai.R;
import com.skydoves.powerspinner.PowerSpinnerView;

public final class SpinnerListBindingImpl extends SpinnerListBinding {
    /**
     * Maps the spinner and recycler view ids to binding slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner_content, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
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
            // Bit 2 makes hasPendingBindings() true until the next executeBindings() resets the
            // flags.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    /**
     * Does not call invalidateAll(), so no binding is pending until it is called.
     */
    public SpinnerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view,
                                  RecyclerView recyclerView, PowerSpinnerView spinnerView) {
        super(bindingComponent, view, recyclerView, spinnerView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
