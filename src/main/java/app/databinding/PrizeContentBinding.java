/*
 * Shows one of three views depending on the PrizeState held in the view model's prizeState
 * LiveData. A winner shows frameLayout, a loser shows contentLayout and an empty state shows
 * titleText. Each of the other two views is set to GONE. The LiveData is observed in local field
 * slot 0, so a change of its value sets bit 1 through onFieldChange(). invalidateAll() sets bit 4,
 * and either bit makes executeBindings() recompute all three visibilities under mask 7.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.websearch.PrizeState;
import app.websearch.PrizeStateEmpty;
import app.websearch.PrizeStateLoser;
import app.websearch.PrizeStateWinner;
import app.websearch.PrizeViewModel;

import com.jalbevan.giaibai.R;

public final class PrizeContentBinding extends ProgressFrameBinding {
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_view, 4);
    }

    /**
     * Maps the layout into 5 slots: 0 is the scroll view root, 1 the title, 2 the frame, 3 the
     * content layout and 4 the progress bar found by id.
     */
    private static Object[] bindings(View view) {
        return androidx.databinding.ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds);
    }

    /**
     * The mapping runs in a static helper so its result can feed the super() call, which has to
     * come first.
     */
    public PrizeContentBinding(View view) {
        this(view, bindings(view));
    }

    private PrizeContentBinding(View view, Object[] bindings) {
        super(null, view, (FrameLayout) bindings[2]);
        // Overwritten by invalidateAll() at the end of the constructor, which sets only bit 4.
        dirtyFlags = -1L;
        ProgressBar progressView = (ProgressBar) bindings[4];
        // Clears the binding tags left on the mapped views.
        frameLayout.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        contentLayout = (LinearLayout) bindings[3];
        contentLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        int frameLayoutVisibility;
        int titleTextVisibility;
        int contentLayoutVisibility;
        long dirtyFlags;
        PrizeState prizeState;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        
        PrizeViewModel prizeViewModel = this.state;

        androidx.lifecycle.MutableLiveData videoState = null;
        // Mask 7 covers bit 1 (LiveData changed), bit 2 and bit 4 (full refresh).
        if ((7L & dirtyFlags) != 0) {
            if (prizeViewModel != null) {
                videoState = prizeViewModel.prizeState;
            }
            // Re-registers slot 0 on the current LiveData. With a null view model this passes
            // null, which stops observing.
            updateLiveDataRegistration(0, videoState);
            prizeState = videoState != null ? (PrizeState) videoState.getValue() : null;
            
            boolean isPrizeStateWinner = false;
            boolean isPrizeStateLoser = false;
            boolean isPrizeStateEmpty = false;

            // A null state fails all three checks, so all three views end up GONE (8). For a
            // PrizeStateLoser, only contentLayout gets 0 (VISIBLE).
            if (prizeState != null) {
                isPrizeStateWinner = prizeState instanceof PrizeStateWinner;
                isPrizeStateLoser = prizeState instanceof PrizeStateLoser;
                isPrizeStateEmpty = prizeState instanceof PrizeStateEmpty;
            }

            if ((dirtyFlags & 7L) != 0) {
                // Bits 8 to 256 record the outcome of each check in the local copy only. The
                // stored flags were already cleared.
                dirtyFlags |= (isPrizeStateWinner ? 256L : 128L);
            }
            if ((dirtyFlags & 7L) != 0) {
                dirtyFlags |= (isPrizeStateLoser ? 64L : 32L);
            }
            if ((dirtyFlags & 7L) != 0) {
                dirtyFlags |= (isPrizeStateEmpty ? 16L : 8L);
            }

            frameLayoutVisibility = isPrizeStateWinner ? 0 : 8;
            contentLayoutVisibility = isPrizeStateLoser ? 0 : 8;
            titleTextVisibility = isPrizeStateEmpty ? 0 : 8;
        } else {
            // These zeros are never applied, because the same mask check guards the setVisibility
            // calls.
            frameLayoutVisibility = 0;
            titleTextVisibility = 0;
            contentLayoutVisibility = 0;
        }
        
        if ((dirtyFlags & 7L) != 0) {
            frameLayout.setVisibility(frameLayoutVisibility);
            titleText.setVisibility(titleTextVisibility);
            contentLayout.setVisibility(contentLayoutVisibility);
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
            // Bit 4 alone is enough to make the next pass recompute everything under mask 7.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean changed = false;
        // Slot 0 is the only observed field, so any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
        // Field id 0 covers a change of the whole LiveData value. Returning true lets the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
