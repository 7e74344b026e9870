/*
 * Concrete ProgressListBinding that binds no data: executeBindings only clears the dirty flag, and
 * invalidateAll sets one bit and requests a rebind. The views arrive through the constructor
 * rather than from mapBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class ProgressListBindingImpl extends ProgressListBinding {

    public static final SparseIntArray PROGRESS_IDS;
    public long mDirtyFlags;

    static {
        PROGRESS_IDS = new SparseIntArray();
        PROGRESS_IDS.put(2131362270, 1);
        PROGRESS_IDS.put(2131362541, 2);
        PROGRESS_IDS.put(2131362488, 3);
    }

    public ProgressListBindingImpl(DataBindingComponent bindingComponent, View root, ProgressBar progressBar,
        RecyclerView recyclerView) {
        // No invalidateAll call here, so mDirtyFlags stays 0 and hasPendingBindings is false until
        // invalidateAll runs.
        super(bindingComponent, root, progressBar, recyclerView);
    }

    @Override
    public final void executeBindings() {
        // There is nothing to write to the views, so clearing the flag under the lock is the whole
        // pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The single bit makes hasPendingBindings() report pending work until the next executeBindings() clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int index) {
        // No observed fields, so every change report returns false.
        switch (fieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
