/*
 * Shows the text field as HTML in the title view of a TitleSubtitleBinding. Only invalidateAll()
 * sets a flag, so newly assigned text appears on the pass after that call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.support.ViewBindingsKt;

public final class TitleSubtitleViewBinding extends TitleSubtitleBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131361943, 2);
        viewIds.put(2131362017, 3);
    }

    /**
     * 0 until invalidateAll() stores 2; bit 2 lies inside the 0x3 mask checked in
     * executeBindings().
     */
    public long mDirtyFlags;

    public TitleSubtitleViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView subtitle, TextView title) {
        super(bindingComponent, root, subtitle, title);
    }

    // Marks every binding as dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Shows the text as HTML in the title view.
    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = null;

        // Read on every pass; a null text is passed on to setHtmlText unchanged.
        text = this.text;

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.setHtmlText(this.title, text);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; the text is assigned through the public field.
        return false;
    }
}
