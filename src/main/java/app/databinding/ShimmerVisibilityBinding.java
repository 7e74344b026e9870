/*
 * Shows or hides one ShimmerFrameLayout from a nullable Boolean flag. setVisibleFlag is reached
 * directly, through setVisible, or through setVariable with id 19; it stores the flag, sets bit
 * 0x1 and requests a rebind. invalidateAll sets bit 0x2, and executeBindings applies the
 * visibility when either bit is set.
 */
package app.databinding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerVisibilityBinding extends HolderBinding {

  public Boolean mVisibleFlag;

  /**
   * Zero until a setter or invalidateAll runs, because the constructor does not invalidate.
   */
  public long mDirtyFlags;

  public final ShimmerFrameLayout shimmerView;

  public ShimmerVisibilityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      ShimmerFrameLayout shimmerView) {
    // Zero observable slots: the flag is a plain field, so changes arrive only through the
    // setters.
    super(bindingComponent, root, 0);
    this.shimmerView = shimmerView;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public final void setVisibleFlag(Boolean visibleFlag) {
    this.mVisibleFlag = visibleFlag;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    requestRebind();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Boolean visibleFlag = mVisibleFlag;
    int shimmerVisibility = 0;
    long visibilityFlags = dirtyFlags & 0x3L;
    if (visibilityFlags != 0L) {
      boolean visibleFlagBoolean = androidx.databinding.ViewDataBinding.safeUnbox(visibleFlag);
      if (visibilityFlags != 0L) {
        dirtyFlags |= visibleFlagBoolean ? 0x8L : 0x4L;
      }
      // Only true keeps visibility 0, which is View.VISIBLE, while false or null gives GONE; for
      // example, setVisible(null) hides the shimmer.
      if (!visibleFlagBoolean) {
        shimmerVisibility = View.GONE;
      }
    }
    if ((dirtyFlags & 0x3L) != 0L) {
      this.shimmerView.setVisibility(shimmerVisibility);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 19) {
      setVisibleFlag((Boolean) variable);
      return true;
    }
    return false;
  }

  /** Shows the shimmer while [visible] (the including layout's name for the flag). */
  public final void setVisible(Boolean visible) {
    setVisibleFlag(visible);
  }
}
