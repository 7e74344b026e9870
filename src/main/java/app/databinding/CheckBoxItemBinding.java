package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.databinding.e_2;
import androidx.databinding.p_2;
import app.adapters.BindingAdapters;
import app.report.ReportReason;

/**
 * Binds one ReportReason to a CheckBox: its title becomes the text and isCheck() the checked
 * state.
 */
public final class CheckBoxItemBinding extends p_2 {

  public static final int noId;
  public ReportReason checkable;
  /**
   * Starts at 0 and the constructor does not call m(), so nothing reaches the box until a bit is
   * marked.
   */
  public long mDirtyFlags;
  public final CheckBox checkBox;
  public final LinearLayout root;

  static {
    noId = 0;
  }

  public CheckBoxItemBinding(
      final e_2 bindingComponent, final View root, final CheckBox checkBox,
      final LinearLayout layout
  ) {
    super(0, root, bindingComponent);
    this.checkBox = checkBox;
    this.root = layout;
  }

  @Override
  public final void g() {
    final long flags;
    synchronized (this) {
      flags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final ReportReason reportReason = this.checkable;
    final long changed = flags & 0x3L;
    String title;
    boolean check;
    // A null reason clears the text and unchecks the box.
    if (changed != 0L && reportReason != null) {
      title = reportReason.getTitle();
      check = reportReason.isCheck();
    } else {
      title = null;
      check = false;
    }
    if (changed != 0L) {
      final CompoundButton button = this.checkBox;
      // Skips setChecked when the box already shows the wanted state.
      if (button.isChecked() != check) {
        button.setChecked(check);
      }
      BindingAdapters.setText(this.checkBox, title);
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

  /**
   * Bit 0x2 lies inside the 0x3 mask that g() tests, so this alone rewrites both values.
   */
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

}
