package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.adapters.BindingAdapters;
import app.report.ReportReason;

/**
 * Binds one ReportReason to a CheckBox: its title becomes the text and isCheck() the checked
 * state.
 */
public final class CheckBoxItemBinding extends ViewDataBinding {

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
      final DataBindingComponent bindingComponent, final View root, final CheckBox checkBox,
      final LinearLayout layout
  ) {
    super(bindingComponent, root, 0);
    this.checkBox = checkBox;
    this.root = layout;
  }

  @Override
  public final void executeBindings() {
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
  public final boolean hasPendingBindings() {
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

}
