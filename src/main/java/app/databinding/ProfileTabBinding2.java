/*
 * Shows the scan status of a ScanViewModel in three rows and two texts. The constructor maps
 * eleven views, hands three of them to the TabPagerBinding2 base and requests a first pass.
 * onFieldChange turns observer callbacks into dirty bits. executeBindings reads and clears those
 * bits, re-registers the view model's three observables and updates only the views whose bits are
 * set. The error row, the success row and the loading-or-empty row are each visible for one kind
 * of ScanState and gone otherwise.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import app.adapters.BindingAdapters;
import app.scan.ScanEmpty;
import app.scan.ScanError;
import app.scan.ScanLoading;
import app.scan.ScanState;
import app.scan.ScanSucceed;
import app.scan.ScanViewModel;

/**
 * Shows one of three rows for the scan state, plus two texts. Flag bits: 0x1 state, 0x2 message,
 * 0x4 input text, 0x10 full rebind. 0x8 is part of every mask but is not set in this class. Higher
 * bits are branch markers added inside executeBindings().
 */
public final class ProfileTabBinding2 extends TabPagerBinding2 {

    /**
     * Maps view ids that carry no binding tag to slots 6 to 10 of the mapBindings array; slots 0
     * to 5 are the tagged views.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131362489, 6);
        viewIds.put(2131362679, 7);
        viewIds.put(2131362319, 8);
        viewIds.put(2131362805, 9);
        viewIds.put(2131361943, 10);
    }

    /**
     * Starts with every bit set. invalidateAll() at the end of the constructor replaces it with 16.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout container;

    public final LinearLayout firstRow;

    public final LinearLayout secondRow;

    public final TextView firstValue;

    public final LinearLayout thirdRow;

    public final TextView secondValue;

    public ProfileTabBinding2(View root) {
        // Eleven slots: the highest index in viewIds, 10, plus one.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 11, null, viewIds));
    }

    // The mapped views are needed for the super constructor, so they are mapped first.
    private ProfileTabBinding2(View root, Object[] bindings) {
        // Slots 8, 7 and 9 become the base class's tab header, tab strip and pager.
        super(null, root, (View) bindings[8], (TabLayout) bindings[7], (ViewPager) bindings[9]);

        final LottieAnimationView lottie = (LottieAnimationView) bindings[10];

        final ProgressBar progressBar = (ProgressBar) bindings[6];

        this.container = (FrameLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings matched on.
        this.container.setTag(null);

        this.firstRow = (LinearLayout) bindings[1];
        this.firstRow.setTag(null);

        this.secondRow = (LinearLayout) bindings[2];
        this.secondRow.setTag(null);

        this.firstValue = (TextView) bindings[3];
        this.firstValue.setTag(null);

        this.thirdRow = (LinearLayout) bindings[4];
        this.thirdRow.setTag(null);

        this.secondValue = (TextView) bindings[5];
        this.secondValue.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding as dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is bit 0x10, which is part of every mask in executeBindings(), so all rows and
            // both texts are updated on the next pass.
            mDirtyFlags = 16L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the first argument given to updateLiveDataRegistration() and updateRegistration() in executeBindings(): 0 status, 1
        // message, 2 input text.
        switch (localFieldId) {
            case 0 :
                androidx.lifecycle.MutableLiveData statusLiveData = (androidx.lifecycle.MutableLiveData) object;
                return onStateChanged(fieldId);
            case 1 :
                androidx.databinding.ObservableField messageField = (androidx.databinding.ObservableField) object;
                return onTitleChanged(fieldId);
            case 2 :
                androidx.databinding.ObservableField inputTextField = (androidx.databinding.ObservableField) object;
                return onInputTextChanged(fieldId);
        }
        return false;
    }
    public final boolean onStateChanged(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the state bit; any other id returns
        // false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(int fieldId) {
        // Same rule as onStateChanged, applied to the message bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onInputTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // Shows the row that matches the scan state and fills in both texts.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock. Changes reported while executeBindings() runs set bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The view model is read once per pass from the inherited field. A null model makes every
        // value below null and unregisters the earlier observers.
        ScanViewModel viewModel = this.viewModel;
        String inputText = null;
        ScanState state;
        boolean isLoading;
        int successVisibility;
        int errorVisibility;
        String message;
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x19 combines the state bit 0x1 with 0x8 and the full-rebind bit 0x10.
            long stateDirtyFlags = dirtyFlags & 0x19L;
            if (stateDirtyFlags != 0L) {
                androidx.lifecycle.MutableLiveData statusLiveData;
                if (viewModel != null) {
                    statusLiveData = viewModel.statusLiveData;
                } else {
                    statusLiveData = null;
                }
                // Registering in slot 0 makes later LiveData changes arrive at onFieldChange with
                // localFieldId 0; a null argument removes the earlier observer.
                updateLiveDataRegistration(0, statusLiveData);
                if (statusLiveData != null) {
                    state = (ScanState) statusLiveData.getValue();
                } else {
                    state = null;
                }
                boolean isSuccess;
                boolean isError;
                if (state != null) {
                    isLoading = state instanceof ScanLoading;
                    isSuccess = state instanceof ScanSucceed;
                    isError = state instanceof ScanError;
                } else {
                    isLoading = false;
                    isError = false;
                    isSuccess = false;
                }
                // A loading state picks 0x100 and any other state picks 0x80; 0x80 is what lets
                // the empty check run further down.
                if (stateDirtyFlags != 0L) {
                    if (isLoading) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x19L) != 0L) {
                    dirtyFlags |= isSuccess ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x19L) != 0L) {
                    dirtyFlags |= isError ? 0x40L : 0x20L;
                }
                // For example, a ScanSucceed gives successVisibility VISIBLE and errorVisibility
                // GONE, and a null state makes both GONE.
                successVisibility = isSuccess ? View.VISIBLE : View.GONE;
                errorVisibility = isError ? View.VISIBLE : View.GONE;
            } else {
                // These are placeholders only; the row updates below use the same 0x19 mask, so
                // they are not applied.
                state = null;
                isLoading = false;
                errorVisibility = 0;
                successVisibility = 0;
            }
            // 0x1a combines the message bit 0x2 with 0x8 and 0x10.
            if ((dirtyFlags & 0x1aL) != 0L) {
                androidx.databinding.ObservableField messageField;
                if (viewModel != null) {
                    messageField = viewModel.messageField;
                } else {
                    messageField = null;
                }
                updateRegistration(1, messageField);
                if (messageField != null) {
                    message = (String) messageField.get();
                } else {
                    message = null;
                }
            } else {
                message = null;
            }
            // 0x1c combines the input text bit 0x4 with 0x8 and 0x10.
            if ((dirtyFlags & 0x1cL) != 0L) {
                androidx.databinding.ObservableField inputTextField;
                if (viewModel != null) {
                    inputTextField = viewModel.inputText;
                } else {
                    inputTextField = null;
                }
                updateRegistration(2, inputTextField);
                if (inputTextField != null) {
                    inputText = (String) inputTextField.get();
                }
            }
        } else {
            inputText = null;
            state = null;
            message = null;
            isLoading = false;
            errorVisibility = 0;
            successVisibility = 0;
        }
        // The empty state is only checked when the state is not loading.
        boolean isLoadingOrEmpty = (0x80L & dirtyFlags) != 0L && state != null ? state instanceof ScanEmpty : false;
        long rowDirtyFlags = dirtyFlags & 0x19L;
        int loadingVisibility;
        if (rowDirtyFlags != 0L) {
            // A loading state skipped the empty check above, so it is forced visible here. For
            // example, ScanLoading gives 0x100, then true and 0x1000, so the row is VISIBLE;
            // ScanEmpty gives 0x80 and a match, so the row is VISIBLE; ScanError gives false, so
            // the row is GONE.
            if (isLoading) {
                isLoadingOrEmpty = true;
            }
            if (rowDirtyFlags != 0L) {
                dirtyFlags |= isLoadingOrEmpty ? 0x1000L : 0x800L;
            }
            loadingVisibility = isLoadingOrEmpty ? View.VISIBLE : View.GONE;
        } else {
            loadingVisibility = 0;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // firstRow follows the error state, secondRow the success state and thirdRow the
            // loading-or-empty state.
            this.firstRow.setVisibility(errorVisibility);
            this.secondRow.setVisibility(successVisibility);
            this.thirdRow.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.setText(this.firstValue, inputText);
        }
        // A change of the message alone (0x2) skips the rows and the first text, and only
        // refreshes secondValue.
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.setText(this.secondValue, message);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; the view model comes from the inherited viewModel field.
        return false;
    }
}
