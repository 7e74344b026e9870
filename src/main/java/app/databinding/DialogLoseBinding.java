/*
 * Rebinds the message as HTML whenever either of its two dirty bits is set. No variable or
 * observed field feeds it, so only invalidateAll triggers that work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.support.ViewBindingsKt;

/**
 * The lose dialog: shows its text as HTML in the message view; the button view is left as laid out.
 */
public final class DialogLoseBinding extends TitleSubtitleItemBinding {

    /**
     * Pairs two view ids with binding slots 2 and 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131361943, 2);
        sViewsWithIds.put(2131362017, 3);
    }

    /**
     * Stays 0 until invalidateAll runs, because the constructor does not invalidate, so nothing is
     * bound before then.
     */
    public long mDirtyFlags;
    public final TextView messageText;

    public DialogLoseBinding(DataBindingComponent bindingComponent, View root, TextView buttonText, TextView messageText) {
        super(bindingComponent, root, buttonText, messageText);
        this.messageText = messageText;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask 0x3 covers bits 1 and 2. invalidateAll sets 2, so 2 & 3 = 2 passes and the text
        // is bound from the inherited text field.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.setHtmlText(this.messageText, this.text);
        }
    }
}
