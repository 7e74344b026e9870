package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Generated binding of item_outbook_inapp_answer (an in-app answer row of the out-of-book scan result): no view of it has an id the code reads. */
public class AnswerItemBinding extends ViewDataBinding {
    private long mDirtyFlags = -1L;

    public AnswerItemBinding(View root) {
        super(null, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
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
        synchronized (this) { mDirtyFlags = 0; }
    }
}
