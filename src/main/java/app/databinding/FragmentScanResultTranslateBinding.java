/*
 * Keeps the view model in mVm, observes its state LiveData in slot 0 and its infoText field in
 * slot 1, and turns any dirty bit into one recomputation of the result text. Observers are
 * registered again on every pass, so replacing the view model moves them to the new model's
 * objects.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.translate.SocialViewModel;
import app.translate.TranslateEmpty;
import app.translate.TranslateResult;
import app.translate.TranslateSucceed;

/**
 * Binding of fragment_scan_result_translate: the translated text, read from vm.state, the page's
 * message vm.infoText while there is nothing to translate, and nothing while a translation loads. Dirty bits: 1 when the state changes, 2 when the message changes, 4
 * for a new vm, 8 for a full rebind.
 */
public class FragmentScanResultTranslateBinding extends ViewDataBinding {
    public final TextView resultText;
    private SocialViewModel mVm;
    private long mDirtyFlags = -1L;

    public FragmentScanResultTranslateBinding(View root) {
        this(root, mapBindings(null, root, 2, null, null));
    }

    private FragmentScanResultTranslateBinding(View root, Object[] bindings) {
        // Two local fields: slot 0 for the state LiveData and slot 1 for infoText.
        super(null, root, 2);
        ((View) bindings[0]).setTag(null);
        resultText = (TextView) bindings[1];
        resultText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public SocialViewModel getVm() {
        return mVm;
    }

    /**
     * A new vm only sets bit 4 and requests a rebind; the observers change over in
     * executeBindings.
     */
    public void setVm(SocialViewModel vm) {
        mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any SocialViewModel is accepted, whatever the variable id.
        if (variable instanceof SocialViewModel) {
            setVm((SocialViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets bit 1 and slot 1 sets bit 2; any other id is ignored.
        if (localFieldId == 0 || localFieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SocialViewModel vm = mVm;
        LiveData<TranslateResult> state = vm != null ? vm.getState() : null;
        // The LiveData is observed only once a lifecycle owner has been set on the binding. A null
        // vm or state clears the slot's registration.
        updateLiveDataRegistration(0, state);
        TranslateResult result = state != null ? state.getValue() : null;
        ObservableField<String> infoText = vm != null ? vm.getInfoText() : null;
        updateRegistration(1, infoText);
        String message = infoText != null ? infoText.get() : null;
        // Every set bit recomputes the whole text; the bits are not told apart.
        if (dirtyFlags != 0) {
            // For example, TranslateEmpty with message "x" shows "x". A null state, a null message
            // or any other result type shows "" or null accordingly, and a non-success, non-empty
            // result always shows "".
            resultText.setText(result instanceof TranslateSucceed ? ((TranslateSucceed) result).getResult() : result == TranslateEmpty.INSTANCE ? message : "");
        }
    }
}
