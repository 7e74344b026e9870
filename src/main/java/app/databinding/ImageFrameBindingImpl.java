package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalbevan.giaibai.R;

/**
 * Concrete image frame binding with no bindable variables or observables; g only clears the flags.
 */
public final class ImageFrameBindingImpl extends ImageFrameBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // image_view maps to slot 1 and frame_view to slot 2.
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.frame_view, 2);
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
            // Bit 1 makes l() report pending work until g() clears it.
            dirtyFlags = 1L;
        }
        r();
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    public ImageFrameBindingImpl(androidx.databinding.e_2 bindingComponent, View view,
                                 FrameLayout frameLayout, AppCompatImageView imageView) {
        super(bindingComponent, view, frameLayout, imageView);
    }
}
