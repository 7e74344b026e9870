/*
 * Binding with no views or variables of its own. The constructor hands its arguments to
 * ViewDataBinding, and the remaining overrides only track whether a pass has been requested:
 * invalidateAll() sets a bit and executeBindings() clears it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class SimpleStateBinding extends ViewDataBinding {

    public long mDirtyFlags;

    @Override
    protected final void executeBindings() {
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
     * The arguments are reordered for the superclass: o is the binding component and n the
     * observed local field count.
     */
    public SimpleStateBinding(final int n, final View view, final Object o) {
        super(o, view, n);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
