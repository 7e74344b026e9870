/*
 * Binds one option in an amount picker. The row's background changes when its position equals the
 * current amount, and the label shows that amount with a fixed suffix. The icon and label fade to
 * 0.4 alpha when not selected. Position, amount and selection each set their own dirty bit.
 * executeBindings groups them so each view is updated only when one of its inputs changed.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.support.DrawableUtils;

@SuppressWarnings("unchecked")
public final class ItemSelectionBinding extends ViewDataBinding {
  /**
   * A colour value of 0.
   */
  public static final int NO_COLOR = 0;
  // views
  @NonNull
  public final LinearLayout mboundView0;
  @NonNull
  public final AppCompatImageView mboundView1;
  @NonNull
  public final TextView mboundView2;
  // variables
  public int mCurrent;
  /**
   * The row's index, compared against mCurrent to pick the background.
   */
  public int mPosition;
  @Nullable
  public Boolean mSelected;

  /**
   * Bits: 0x1 position, 0x2 amount (setAmount), 0x4 selection, 0x8 full invalidate. Starts at 0,
   * and the constructor does not invalidate.
   */
  public long mDirtyFlags;

  public ItemSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull AppCompatImageView mboundView1, @NonNull LinearLayout mboundView0, @NonNull TextView mboundView2) {
    super(bindingComponent, root, 0);
    this.mboundView1 = mboundView1;
    this.mboundView0 = mboundView0;
    this.mboundView2 = mboundView2;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 lies in the 0xb, 0xa and 0xc masks, so every view is rebound.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (5 == variableId) {
      // The Integer cast is unboxed into setPosition's int parameter.
      setPosition((Integer) variable);
    }
    else if (10 == variableId) {
      setSelected((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPosition(int Position) {
    this.mPosition = Position;
    synchronized(this) {
      // 0x1 lies only in the 0xb mask, so a position change redoes the background but not the
      // text.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  public void setSelected(@Nullable Boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int position = mPosition;
    int current = mCurrent;
    Boolean selected = mSelected;
    String currentText = null;
    Drawable mboundView0Background = null;
    boolean positionEqualsCurrent = false;
    boolean selectedBoolean1 = false;
    float selectedBooleanFloat1F0float04F = 0f;

    // 0xb is 0x1|0x2|0x8: the background depends on both position and amount.
    if ((dirtyFlags & 0xbL) != 0) {
        // 0xa is 0x2|0x8, so the label is rebuilt only when the amount changed or on a full
        // invalidate.
        if ((dirtyFlags & 0xaL) != 0) {
            // The current amount is followed by a fixed suffix; an amount of 100 gives the text
            // "100" plus that suffix.
            currentText = current + " kim c\u01b0\u01a1ng";
        }
        // For example, position 2 with current 2 matches, while position 3 with current 2 does
        // not.
        positionEqualsCurrent = position == current;
            if((dirtyFlags & 0xbL) != 0) {
                if(positionEqualsCurrent) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        Context context;
        int backgroundRes;
        // Chooses between two drawable resource ids depending on whether this row matches the
        // current amount.
        if (positionEqualsCurrent) {
            context = mboundView0.getContext();
            backgroundRes = 2131231336;
        } else {
            context = mboundView0.getContext();
            backgroundRes = 2131231341;
        }
        mboundView0Background = DrawableUtils.getDrawable(context, backgroundRes);
    }
    if ((dirtyFlags & 0xcL) != 0) {

                // safeUnbox turns a null selection into false.
                selectedBoolean1 = safeUnbox(selected);
            if((dirtyFlags & 0xcL) != 0) {
                if(selectedBoolean1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // Selected gives an alpha of 1.0 and unselected gives 0.4, applied to the icon and
                // label but not to the row background.
                selectedBooleanFloat1F0float04F = ((selectedBoolean1) ? (1.0f) : (0.4f));
    }
    if ((dirtyFlags & 0xcL) != 0 && getBuildSdkInt() >= 11) {
        mboundView1.setAlpha(selectedBooleanFloat1F0float04F);
        mboundView2.setAlpha(selectedBooleanFloat1F0float04F);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        // The background uses the drawable picked above for the current position and amount.
        mboundView0.setBackground(mboundView0Background);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        BindingAdapters.setText(this.mboundView2, currentText);
    }
  }

  /**
   * Stores the amount shown in the label and compared with the position. It sets bit 0x2, so the
   * label and background rebind, and unlike the other setters it announces no property change.
   */
  public void setAmount(int amount) {
    this.mCurrent = amount;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }
  public int getAmount() { return mCurrent; }
  public int getPosition() { return mPosition; }
  @Nullable public Boolean getSelected() { return mSelected; }
}
