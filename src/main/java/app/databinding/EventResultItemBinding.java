package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import app.adapters.BindingAdapters;
import com.airbnb.lottie.LottieAnimationView;
import com.jalbevan.giaibai.model.EventResultModel;

/**
 * Shows the model's title in titleView3 and its name in nameView. The inherited titleView in slot
 * 4 is not written.
 */
public final class EventResultItemBinding extends EventResultBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * All bits start set, so the first g() writes both texts.
   */
  public long mDirtyFlags = -1L;
  public final TextView titleView3;
  public final TextView nameView;

  static {
    // Slots 3 and 4 are listed here and keep their tags; slots 0 to 2 have theirs cleared.
    sViewsWithIds.put(2131361943, 3);
    sViewsWithIds.put(2131362020, 4);
  }

  public EventResultItemBinding(final View root) {
    // Five slots: 0 the row, 1 titleView3, 2 nameView, 3 an animation view, 4 titleView.
    this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
  }

  private EventResultItemBinding(final View root, final Object[] views) {
    super(null, root, (TextView) views[4]);
    final LottieAnimationView lottieAnimationView = (LottieAnimationView) views[3];
    ((LinearLayout) views[0]).setTag(null);
    this.titleView3 = (TextView) views[1];
    this.titleView3.setTag(null);
    this.nameView = (TextView) views[2];
    this.nameView.setTag(null);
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
    final EventResultModel eventResultModel = this.eventResult;
    final long changed = flags & 0x3L;
    String title;
    String name;
    // A null model clears both texts instead of leaving the old ones.
    if (changed != 0L && eventResultModel != null) {
      title = eventResultModel.getTitle();
      name = eventResultModel.getName();
    } else {
      title = null;
      name = null;
    }
    if (changed != 0L) {
      BindingAdapters.setText(this.titleView3, title);
      BindingAdapters.setText(this.nameView, name);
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
   * Bit 0x2 falls inside the 0x3 mask, so this alone rewrites both texts.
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
