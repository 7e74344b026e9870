/*
 * Binds a page-number entry panel to a ScanViewModel. The typed page number goes to the text in
 * slot 1, and the image in slot 2 is shown and clickable while the input is non-empty. The text in
 * slot 3 is shown instead when the input is empty, the view in slot 5 follows canConfirm, and an
 * included keypad receives the same view model. Setters and the two observed fields add bits to
 * mDirtyFlags and request a rebind; executeBindings takes and clears the bits under the lock and
 * updates only views whose mask matches. Clicking the slot 2 image empties pageNumberInput, and
 * that change comes back through onFieldChange to hide the image again.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import callback.ClickListener2;
import app.scan2.ScanViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalbevan.giaibai.R;

public final class RecyclerKeyboardBinding extends RecyclerShimmerBinding implements ClickHandler {

  public static final IncludedLayouts sIncludes = new IncludedLayouts(9);

  public static final SparseIntArray sViewsWithIds;

  static {
    // the number keyboard layout is included at binding index 6
    sIncludes.setIncludes(0,
        new String[] {"include_number_keyboard"},
        new int[] {6},
        new int[] {R.layout.include_number_keyboard});
    sViewsWithIds = new SparseIntArray();
    // Slots 7 and 8 are found by view id rather than by binding tag, and become the frame
    // container and recycler view of the superclass.
    sViewsWithIds.put(2131362225, 7);
    sViewsWithIds.put(2131362553, 8);
  }

  /**
   * Starts with all bits set. The constructor's invalidateAll() call replaces this with 8.
   */
  public long mDirtyFlags = -1L;

  public final KeypadBinding mboundView6;

  public final AppCompatTextView mboundView1;

  public final ImageView mboundView2;

  public final TextView mboundView3;

  public final TextView mboundView5;

  public final ClickListener2 ateListenerListenerCallback;

  public RecyclerKeyboardBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 9, sIncludes, sViewsWithIds));
  }

  // the views are looked up before the super constructor runs
  private RecyclerKeyboardBinding(View root, Object[] bindings) {
    // Slots 7, 0, 8 and 4 fill the superclass's frame container, linear container, recycler view
    // and shimmer view, in that order.
    super(null, root, (FrameLayout) bindings[7], (LinearLayout) bindings[0],
        (RecyclerView) bindings[8], (ShimmerFrameLayout) bindings[4]);
    this.mboundView6 = (KeypadBinding) bindings[6];
    // As a contained binding, the keypad sends its rebind requests through this binding.
    setContainedBinding(this.mboundView6);
    this.mboundView1 = (AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.linearContainer.setTag(null);
    this.shimmerView.setTag(null);
    setRootTag(root);
    ateListenerListenerCallback = new ClickListener2(this, 1);
    // invalidateAll must follow the keypad assignment, because it calls
    // mboundView6.invalidateAll().
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 8 is the full-rebind bit. Every mask in executeBindings() contains it, so one call refreshes every view.
      mDirtyFlags = 8L;
    }
    mboundView6.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // Pending work in the included keypad also counts as pending here.
    if (mboundView6.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 maps to bit 0x1 and local field 1 maps to bit 0x2, matching the x(0, …) and
    // updateRegistration(1, …) calls in executeBindings(). Any other local field reports no change.
    if (localFieldId != 0) {
      boolean changed = false;
      if (localFieldId != 1) {
        return false;
      }
      // Only fieldId 0, the whole-value change that ObservableField.set reports, marks the bit.
      if (fieldId == 0) {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
          changed = true;
        }
      }
      return changed;
    }
    return onChangeViewModelPageNumberInput(fieldId);
  }

  public final boolean onChangeViewModelPageNumberInput(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Taking and zeroing the flags under the lock means a change made during this pass sets
      // fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ScanViewModel viewModel = mViewModel;
    int mboundView3Visibility;
    String viewModelPageNumberInputGet;
    int mboundView5Visibility;
    int mboundView2Visibility;
    if ((dirtyFlags & 0xfL) != 0L) {
      long inputFlags = dirtyFlags & 0xdL;
      if (inputFlags != 0L) {
        androidx.databinding.ObservableField viewModelPageNumberInput;
        if (viewModel != null) {
          viewModelPageNumberInput = viewModel.pageNumberInput;
        } else {
          viewModelPageNumberInput = null;
        }
        // Registering again on each pass moves the listener to the current model's field, or drops
        // it when there is none.
        updateRegistration(0, viewModelPageNumberInput);
        if (viewModelPageNumberInput != null) {
          viewModelPageNumberInputGet = (String) viewModelPageNumberInput.get();
        } else {
          viewModelPageNumberInputGet = null;
        }
        boolean inputEmpty;
        // A null input counts as not empty, so with no view model the slot 2 image is shown and
        // slot 3 is hidden.
        if (viewModelPageNumberInputGet != null) {
          inputEmpty = viewModelPageNumberInputGet.isEmpty();
        } else {
          inputEmpty = false;
        }
        if (inputFlags != 0L) {
          dirtyFlags |= inputEmpty ? 0x280L : 0x140L;
        }
        // Example: input "12" shows slot 2 and hides slot 3, and input "" does the reverse.
        mboundView2Visibility = inputEmpty ? View.GONE : View.VISIBLE;
        mboundView3Visibility = inputEmpty ? View.VISIBLE : View.GONE;
      } else {
        // With only bit 0x2 set, these defaults go unused, because the 0xd check below skips those
        // views.
        viewModelPageNumberInputGet = null;
        mboundView3Visibility = 0;
        mboundView2Visibility = 0;
      }
      long confirmFlags = dirtyFlags & 0xeL;
      if (confirmFlags != 0L) {
        androidx.databinding.ObservableField viewModelCanConfirm;
        if (viewModel != null) {
          viewModelCanConfirm = viewModel.canConfirm;
        } else {
          viewModelCanConfirm = null;
        }
        updateRegistration(1, viewModelCanConfirm);
        // A missing field or a null value unboxes to false, which hides slot 5.
        boolean viewModelCanConfirmGet = androidx.databinding.ViewDataBinding.safeUnbox(
            viewModelCanConfirm != null ? (Boolean) viewModelCanConfirm.get() : null);
        if (confirmFlags != 0L) {
          dirtyFlags |= viewModelCanConfirmGet ? 0x20L : 0x10L;
        }
        mboundView5Visibility = viewModelCanConfirmGet ? View.VISIBLE : View.GONE;
      } else {
        mboundView5Visibility = 0;
      }
    } else {
      mboundView5Visibility = 0;
      mboundView3Visibility = 0;
      viewModelPageNumberInputGet = null;
      mboundView2Visibility = 0;
    }
    if ((dirtyFlags & 0xcL) != 0L) {
      // A field change on its own never sends the view model to the keypad again.
      this.mboundView6.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0xdL) != 0L) {
      app.adapters.BindingAdapters.setText(this.mboundView1, viewModelPageNumberInputGet);
      this.mboundView2.setVisibility(mboundView2Visibility);
      this.mboundView3.setVisibility(mboundView3Visibility);
    }
    // Only the full-rebind bit attaches the click listener, so it is set after invalidateAll() rather than on
    // every change.
    if ((dirtyFlags & 0x8L) != 0L) {
      this.mboundView2.setOnClickListener(ateListenerListenerCallback);
    }
    if ((dirtyFlags & 0xeL) != 0L) {
      this.mboundView5.setVisibility(mboundView5Visibility);
    }
    // The keypad's pending bindings run after it has received the model.
    executeBindingsOn(this.mboundView6);
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    ScanViewModel viewModel = mViewModel;
    // sourceId is ignored, so any listener built on this handler clears the input; without a view
    // model the click does nothing.
    if (viewModel != null) {
      // clears the entered page number
      viewModel.pageNumberInput.set("");
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /** Bit 0x4 is the view model: setting it rebinds everything that reads it. */
  @Override
  public void setViewModel(ScanViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // On the next pass, 0x4 matches the 0xd, 0xe and 0xc masks, so both fields are registered
      // again on the new model and the keypad receives it.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }
}
