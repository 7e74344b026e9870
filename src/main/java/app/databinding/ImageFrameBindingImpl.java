/*
 * ImageFrameBinding's views come from its constructor, and no layout mapping is done here.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalbevan.giaibai.R;

/**
 * Concrete image frame binding with no bindable variables or observables; executeBindings only clears the flags.
 */
public final class ImageFrameBindingImpl extends ImageFrameBinding {
    /**
     * Maps the image and frame view ids to binding slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.frame_view, 2);
    }

    @Override
    public final void executeBindings() {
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
            // Bit 1 makes hasPendingBindings() report pending work until executeBindings() clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No fields are observed, so a field change never marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    /**
     * Does not call invalidateAll(), so dirtyFlags starts at 0 and hasPendingBindings() stays
     * false until invalidateAll() runs.
     */
    public ImageFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view,
                                 FrameLayout frameLayout, AppCompatImageView imageView) {
        super(bindingComponent, view, frameLayout, imageView);
    }

    /**
     * Accepts no variable id and reports each one as not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
