/*
 * Binds a card list layout with no expressions: the mapped ids only locate views, and the rebind
 * pass just takes and clears the dirty flags. The view fields themselves come from
 * FrameListBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevan.giaibai.R;

@SuppressWarnings("unchecked")
public final class CardListBinding extends FrameListBinding {
  /**
   * Slots 1 to 4 map named ids; the fifth entry uses a numeric resource id and fills slot 5.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.countdownContainer, 1);
    sViewsWithIds.put(R.id.countdown, 2);
    sViewsWithIds.put(R.id.trialText, 3);
    sViewsWithIds.put(R.id.starText, 4);
    sViewsWithIds.put(2131362556, 5);
  }

  /**
   * Starts at 0 and the constructor does not invalidate, so no bind is pending until invalidateAll
   * runs.
   */
  public long mDirtyFlags;

  public CardListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView itemAvatarImage,
      @NonNull ConstraintLayout avatarFrameLayout, @NonNull RecyclerView itemList, @NonNull View viewLine) {
    super(bindingComponent, root, frameLayout, itemAvatarImage, avatarFrameLayout, itemList, viewLine);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks a full invalidate; it is the only bit this class sets.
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
      // No variables are accepted, so setVariable returns false for every id.
      return false;
  }

  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears pending bits without updating any view.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
