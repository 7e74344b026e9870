package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public final class ProgressFrameBinding2 extends BaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The value 1 matches the index that the constructor reads as the ProgressBar.
        viewIds.put(2131362489, 1);
    }

    /**
     * Starts with every bit set. invalidateAll() at the end of the constructor replaces it with 1.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout container;

    public ProgressFrameBinding2(View root) {
        super(0, root, null);

        // 2 is the array size: index 0 is the root FrameLayout and index 1 the ProgressBar.
        final Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(null, root, 2, null, viewIds);

        final ProgressBar progressBar = (ProgressBar) bindings[1];

        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding as dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // Tells whether a rebind is still pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No field is observed here, so change reports are always declined.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // This layout has no bound expressions, so only the dirty flags are cleared.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
