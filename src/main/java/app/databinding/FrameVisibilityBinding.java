package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Shows or hides frame from visibleFlag. Bit 0x1 marks a setVisible call and bit 0x2 a full rebind
 * from m().
 */
public final class FrameVisibilityBinding extends ViewDataBinding {

  public Boolean visibleFlag;
  /**
   * All bits start set, so the first g() applies visibility even if setVisible was never called.
   */
  public long mDirtyFlags = -1L;
  public final FrameLayout frame;

  public FrameVisibilityBinding(final View root) {
    // One slot, and slot 0 is the frame.
    this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
  }

  private FrameVisibilityBinding(final View root, final Object[] views) {
    super(null, root, 0);
    frame = (FrameLayout) views[0];
    frame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long flags;
    synchronized (this) {
      flags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final Boolean visibleFlag = this.visibleFlag;
    // Stays VISIBLE unless the flag reads false. With no pending bits, nothing is written.
    int visibility = View.VISIBLE;
    final long changed = flags & 0x3L;
    if (changed != 0L) {
      final boolean visible = ViewDataBinding.t(visibleFlag);
      if (changed != 0L) {
        flags |= visible ? 0x8L : 0x4L;
      }
      if (!visible) {
        visibility = View.GONE;
      }
    }
    if ((flags & 0x3L) != 0L) {
      frame.setVisibility(visibility);
    }
  }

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
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  /**
   * The value is stored before bit 0x1 is marked, so a g() that picks up the bit reads the new
   * value.
   */
  public final void setVisible(final Boolean visible) {
    this.visibleFlag = visible;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    f(21);
    requestRebind();
  }

}
