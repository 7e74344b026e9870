/*
 * Concrete binding for a loading layout whose RecyclerView and shimmer container are held by
 * ShimmerRecyclerBinding. It binds no variables, so executeBindings() only clears the dirty flags,
 * and invalidateAll() sets one bit just to mark a pass as pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerLoadingBinding extends ShimmerRecyclerBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        ShimmerLoadingBinding.sViewsWithIds.put(2131362270, 2);
        ShimmerLoadingBinding.sViewsWithIds.put(2131362555, 3);
    }

    @Override
    protected final void executeBindings() {
        // There is nothing to write, and clearing the flags makes hasPendingBindings() return
        // false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    /**
     * Passes the views straight to the base class without calling invalidateAll(), so mDirtyFlags
     * starts at 0.
     */
    public ShimmerLoadingBinding(final DataBindingComponent dataBindingComponent, final View v, final RecyclerView recyclerView, final ShimmerFrameLayout shimmerFrameLayout) {
        super(dataBindingComponent, v, recyclerView, shimmerFrameLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
