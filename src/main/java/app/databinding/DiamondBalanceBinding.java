/*
 * Binds a home layout that shows the user's diamond count as formatted text. It reads the user
 * field inherited from HomeBinding, formats getDiamond() through a string resource and sets the
 * text view. Dirty bits follow the same take-and-clear pattern as the other bindings, but here a
 * full invalidate is the only source.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevan.giaibai.R;
import com.jalbevan.giaibai.model.UserModel;

import app.adapters.BindingAdapters;

@SuppressWarnings("unchecked")
public final class DiamondBalanceBinding extends HomeBinding {
  /**
   * Slots 2 to 7 map the countdown, spin, trial, star and task list ids; slot 1 is the bound text
   * view and slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.countdownContainer, 2);
    sViewsWithIds.put(R.id.countdown, 3);
    sViewsWithIds.put(R.id.bestSpinText, 4);
    sViewsWithIds.put(R.id.trialText, 5);
    sViewsWithIds.put(R.id.starText, 6);
    sViewsWithIds.put(R.id.taskList, 7);
  }

  // views
  @NonNull
  private final TextView mboundView1;

  /**
   * Starts at -1 until the constructor's invalidateAll replaces it with 0x2.
   */
  public long mDirtyFlags = -1L;

  public DiamondBalanceBinding(@NonNull View root) {
    // mapBindings fills 8 slots, which the private constructor reads by index.
    this(root, mapBindings(null, root, 8, null, sViewsWithIds));
  }

  private DiamondBalanceBinding(@NonNull View root, Object[] bindings) {
    // Slot 0, the root, is passed as the ConstraintLayout, and slot 6 as the plain View argument.
    super(null, root,
        (FrameLayout) bindings[2],
        (AppCompatImageView) bindings[3],
        (ConstraintLayout) bindings[0],
        (RecyclerView) bindings[7],
        (View) bindings[6]);
    this.rootLayout.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only this class sets 0x2, and it falls inside the 0x3 mask checked in executeBindings.
      mDirtyFlags = 0x2L;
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
    // The user cannot be set through setVariable; every id returns false.
    return false;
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
    // Read from the inherited field once, so the rest of the pass uses one snapshot.
    UserModel user = this.user;
    String javaLangStringMboundView1AndroidStringDiamondOfDiamondUserDiamond = null;
    int userDiamond = 0;

    // 0x3 covers 0x1 and 0x2; this class only ever sets 0x2.
    if ((dirtyFlags & 0x3L) != 0) {


            if (user != null) {
              // read user.diamond
              userDiamond = user.getDiamond();
            }


            // The count is inserted into the diamond_of_diamond format string. For example, a null
            // user formats 0.
            javaLangStringMboundView1AndroidStringDiamondOfDiamondUserDiamond = mboundView1.getResources().getString(R.string.diamond_of_diamond, userDiamond);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Text is set through the shared BindingAdapters.setText adapter rather than directly on the
      // TextView.
      BindingAdapters.setText(this.mboundView1, javaLangStringMboundView1AndroidStringDiamondOfDiamondUserDiamond);
    }
  }
}
