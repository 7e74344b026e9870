package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.adapters.BindingAdapters;
import callback.ClickHandler;
import callback.ClickListener2;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * A card with an icon, two texts and a shimmer; the icon gets a ClickListener2 that routes back to
 * this class.
 */
public final class ClickableCardBinding extends ShimmerImageBinding implements ClickHandler {
  // view id -> index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final ClickListener2 clickListener;

  static {
    // Two id-only views take slots 5 and 6, which gives the 7-slot array.
    sViewsWithIds.put(2131362221, 5);
    sViewsWithIds.put(2131362559, 6);
  }

  public ClickableCardBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
  }

  private ClickableCardBinding(View root, Object[] bindings) {
    // Slots 1 and 4 become the base class's icon and shimmer.
    super(null, root, (AppCompatImageView) bindings[1], (ShimmerFrameLayout) bindings[4]);
    this.icon.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.primaryText = (TextView) bindings[2];
    this.primaryText.setTag(null);
    this.secondaryText = (TextView) bindings[3];
    this.secondaryText.setTag(null);
    this.shimmer.setTag(null);
    setRootTag(root);
    // Assigned before m(), so it is set before any pass that attaches it on bit 8.
    clickListener = new ClickListener2(this, 1);
    invalidateAll();
  }

  @Override
  public final void onClick(int callbackId, View view) {}

  @Override
  public final void executeBindings() {
    int primaryVisibility = 0;
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    String primaryValue = null;
    String secondaryValue;
    // 0xf covers bits 1, 2, 4 and 8; bit 8 is the full rebind set by m().
    if ((0xfL & dirtyFlags) != 0L) {
      // 0xd is bits 1, 4 and 8: visibility is recomputed for local field 0 or a full rebind.
      long visibilityFlags = dirtyFlags & 0xdL;
      if (visibilityFlags != 0L) {
        x(0, null);
        boolean visible = ViewDataBinding.t(null);
        if (visibilityFlags != 0L) {
          dirtyFlags |= visible ? 32L : 16L;
        }
        if (!visible) {
          primaryVisibility = 8;
        } else {
          primaryVisibility = 0;
        }
      } else {
        primaryVisibility = 0;
      }
      // 0xe is bits 2, 4 and 8: both texts are recomputed for local field 1 or a full rebind.
      if ((dirtyFlags & 0xeL) != 0L) {
        w(1, null);
        secondaryValue = secondaryText.getResources().getString(2131951847, Integer.valueOf(0));
        primaryValue = primaryText.getResources().getString(2131951847, Integer.valueOf(0));
      } else {
        secondaryValue = null;
      }
    } else {
      secondaryValue = null;
    }
    // The click listener is attached only on a full rebind.
    if ((8L & dirtyFlags) != 0L) {
      icon.setOnClickListener(clickListener);
    }
    if ((0xdL & dirtyFlags) != 0L) {
      primaryText.setVisibility(primaryVisibility);
    }
    if ((dirtyFlags & 0xeL) != 0L) {
      BindingAdapters.setText(primaryText, primaryValue);
      BindingAdapters.setText(secondaryText, secondaryValue);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 8 alone matches every mask in g().
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 goes to onLoadingChanged, field 1 sets bit 2, and any other id is ignored.
    if (localFieldId != 0) {
      boolean changed = false;
      if (localFieldId != 1) {
        return false;
      }
      MutableLiveData liveData = (MutableLiveData) object;
      if (fieldId == 0) {
        synchronized (this) {
          mDirtyFlags |= 2L;
          changed = true;
        }
      }
      return changed;
    }
    ObservableField observable = (ObservableField) object;
    return onLoadingChanged(fieldId);
  }

  /**
   * Sets bit 1 and reports a change only for fieldId 0.
   */
  public final boolean onLoadingChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
}
