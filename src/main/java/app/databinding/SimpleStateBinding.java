package app.databinding;

import android.view.View;

import androidx.databinding.p_2;

/**
 * Binding with no variables and no bound views. g() only clears the dirty bits, and m() sets bit
 * 1.
 */
public final class SimpleStateBinding extends p_2 {

    public long mDirtyFlags;

    @Override
    public final void g() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void m() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.r();
    }

    @Override
    public final boolean p(final int n, final int n2, final Object o) {
        return false;
    }

    public SimpleStateBinding(final int n, final View view, final Object o) {
        super(n, view, o);
    }
}
