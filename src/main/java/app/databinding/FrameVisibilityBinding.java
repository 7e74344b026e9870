package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.p_2;

/**
 * Shows or hides frame from visibleFlag. Bit 0x1 marks a setVisible call and bit 0x2 a full rebind
 * from m().
 */
public final class FrameVisibilityBinding extends p_2 {

  public Boolean visibleFlag;
  /**
   * All bits start set, so the first g() applies visibility even if setVisible was never called.
   */
  public long mDirtyFlags = -1L;
  public final FrameLayout frame;

  public FrameVisibilityBinding(final View root) {
    // One slot, and slot 0 is the frame.
    this(root, p_2.o(root, 1, null, null));
  }

  private FrameVisibilityBinding(final View root, final Object[] views) {
    super(0, root, null);
    frame = (FrameLayout) views[0];
    frame.setTag(null);
    v(root);
    m();
  }

  @Override
  public final void g() {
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
      final boolean visible = p_2.t(visibleFlag);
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
  public final boolean l() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void m() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    r();
  }

  @Override
  public final boolean p(final int localFieldId, final int fieldId, final Object object) {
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
    r();
  }

}
