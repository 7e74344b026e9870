/*
 * Binds one selectable list item. The label shows the amount with a fixed suffix, the row
 * background depends on whether mPosition equals the amount, and the icon and label fade when
 * mSelected is not true. setAmount, setPosition and setSelected set bits 0x1, 0x2 and 0x4,
 * invalidateAll sets 0x8, and executeBindings writes only the properties whose masks match.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.adapters.BindingAdapters;
import app.support.DrawableUtils;

public final class SelectableItemBinding extends androidx.databinding.ViewDataBinding {

  public static final int sViewsWithIdsCount;

  static {
    sViewsWithIdsCount = 0;
  }

  public Boolean mSelected;

  /**
   * Starts at zero because the constructor does not invalidate, so nothing binds until a setter or
   * invalidateAll runs.
   */
  public long mDirtyFlags;

  public int mPosition;

  public int mSelectedPosition;

  public final AppCompatImageView iconView;

  public final LinearLayout rootLayout;

  public final TextView labelView;

  public SelectableItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, AppCompatImageView iconView, LinearLayout rootLayout,
      TextView labelView) {
    super(bindingComponent, root, 0);
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.labelView = labelView;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 8L;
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

  public final void setPosition(int position) {
    this.mPosition = position;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    requestRebind();
  }

  public final void setSelected(Boolean selected) {
    this.mSelected = selected;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    int selectedPosition = mSelectedPosition;
    int position = mPosition;
    Boolean selected = mSelected;
    String labelText = null;
    Drawable background = null;
    // 0xb reacts to the amount, the position or a full rebind, since the background depends on
    // both numbers.
    long backgroundFlags = dirtyFlags & 0xbL;
    if (backgroundFlags != 0L) {
      if ((dirtyFlags & 0x9L) != 0L) {
        // Only the amount or a full rebind rebuilds the text; amount 3 gives "3" followed by the
        // suffix. A change to the position alone leaves labelText null, but the 0x9 check below
        // then skips the label.
        labelText = selectedPosition + " v\u00e9";
      }
      boolean positionSelectedPosition = position == selectedPosition;
      if (backgroundFlags != 0L) {
        dirtyFlags |= positionSelectedPosition ? 0x20L : 0x10L;
      }
      Context context;
      int drawableId;
      // Example: position 2 with amount 2 picks the first drawable, while position 1 with amount 2
      // picks the second.
      if (positionSelectedPosition) {
        context = rootLayout.getContext();
        drawableId = 2131231336;
      } else {
        context = rootLayout.getContext();
        drawableId = 2131231341;
      }
      background = DrawableUtils.getDrawable(context, drawableId);
    } else {
      labelText = null;
    }
    long alphaFlags = dirtyFlags & 0xcL;
    float alpha;
    if (alphaFlags != 0L) {
      // A null mSelected unboxes to false, so an item never set is drawn at 0.4.
      boolean selectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selected);
      if (alphaFlags != 0L) {
        dirtyFlags |= selectedBoolean ? 0x80L : 0x40L;
      }
      if (selectedBoolean) {
        alpha = 1.0F;
      } else {
        alpha = 0.4F;
      }
    } else {
      // This zero is never applied: it is reached only when 0xc is clear, and the setAlpha call
      // below needs 0xc.
      alpha = 0.0F;
    }
    // View.setAlpha needs API level 11, hence the build SDK check.
    if ((dirtyFlags & 0xcL) != 0L && androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
      this.iconView.setAlpha(alpha);
      this.labelView.setAlpha(alpha);
    }
    if ((dirtyFlags & 0xbL) != 0L) {
      this.rootLayout.setBackground(background);
    }
    if ((dirtyFlags & 0x9L) != 0L) {
      BindingAdapters.setText(this.labelView, labelText);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Ids 5 and 10 go to the position and selected setters. The amount has no variable id, so it
    // is set only through setAmount, which sends no property-change notice.
    if (variableId == 5) {
      setPosition((Integer) variable);
      return true;
    }
    if (variableId == 10) {
      setSelected((Boolean) variable);
      return true;
    }
    return false;
  }

  public final void setAmount(int amount) {
    this.mSelectedPosition = amount;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }
  public final int getAmount() { return mSelectedPosition; }
  public final int getPosition() { return mPosition; }
  public final Boolean getSelected() { return mSelected; }
}
