/*
 * Binds a VIP-to-diamond offer row from two inputs: priceVip, set through setPriceVip or
 * setVariable(44), and the vipModel field. executeBindings() compares the two to pick an alpha for
 * the icon, footer and diamond text, and formats the model's price and diamond count into two
 * string resources. The constructor clears the mapped views' tags and calls invalidateAll(), so
 * the first pass writes both the alpha and the texts.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import app.adapters.BindingAdapters;
import com.jalbevan.giaibai.model.VipToDiamondModel;

/**
 * Fades the row until priceVip reaches the model's price. Bit 0x1 comes from setPriceVip and bit
 * 0x4 from invalidateAll(); the texts are rebuilt only for bit 0x2 or 0x4.
 */
public final class VipPriceBinding extends ViewDataBinding {

  public static final int noId;
  /**
   * Has no setter; each pass reads it, and a null model counts as price 0 and diamond 0.
   */
  public VipToDiamondModel vipModel;
  public int priceVip;
  public final AppCompatImageView icon;
  public final LinearLayout layout;
  public final TextView priceText;
  public final TextView diamondText;
  public long mDirtyFlags;
  public final LinearLayout footer;

  static {
    noId = 0;
  }

  public VipPriceBinding(final View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 5, null, null));
  }

  private VipPriceBinding(final View root, final Object[] views) {
    super(null, root, 0);
    this.icon = (AppCompatImageView) views[1];
    this.layout = (LinearLayout) views[0];
    this.priceText = (TextView) views[4];
    this.diamondText = (TextView) views[2];
    // invalidateAll() at the end of this constructor overwrites it, leaving only bit 0x4.
    this.mDirtyFlags = -1L;
    this.icon.setTag(null);
    this.layout.setTag(null);
    this.footer = (LinearLayout) views[3];
    this.footer.setTag(null);
    this.priceText.setTag(null);
    this.diamondText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    long flags;
    synchronized (this) {
      flags = mDirtyFlags;
      // The mask is copied and cleared under the lock, so bits marked during the writes survive
      // for the next pass.
      mDirtyFlags = 0L;
    }
    final int priceVip = this.priceVip;
    final VipToDiamondModel vipModel = this.vipModel;
    final long changed = flags & 0x7L;
    float alpha;
    String priceString;
    String diamondString;
    if (changed != 0L) {
      int modelPriceVip;
      if (vipModel != null) {
        modelPriceVip = vipModel.getPriceVip();
      } else {
        modelPriceVip = 0;
      }
      // Example: priceVip 50 against a model price of 100 gives false and alpha 0.4, while
      // priceVip 100 gives true and 1.0. A null model gives price 0, so any priceVip of 0 or more
      // is full alpha.
      final boolean reached = priceVip >= modelPriceVip;
      if (changed != 0L) {
        flags |= reached ? 0x10L : 0x8L;
      }
      if (reached) {
        alpha = 1.0F;
      } else {
        alpha = 0.4F;
      }
      // Bit 0x1 alone, from setPriceVip, skips the strings: the alpha is recomputed but both texts
      // keep their last values.
      final long modelChanged = flags & 0x6L;
      priceString = modelChanged != 0L
          ? priceText.getResources().getString(2131951849, Integer.valueOf(modelPriceVip))
          : null;
      if (modelChanged != 0L) {
        final int diamond = vipModel != null ? vipModel.getDiamond() : 0;
        // Each string is a format resource taking one integer: the model's price fills one and its
        // diamond count the other.
        diamondString = diamondText.getResources().getString(2131951845, Integer.valueOf(diamond));
      } else {
        diamondString = null;
      }
    } else {
      // Reached only when no bit in 0x7 is set, and then no view is written, so 0.0 never reaches
      // a view.
      alpha = 0.0F;
      priceString = null;
      diamondString = null;
    }
    // Alpha is written only when the build SDK level is 11 or higher.
    if ((flags & 0x7L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
      this.icon.setAlpha(alpha);
      this.footer.setAlpha(alpha);
      this.diamondText.setAlpha(alpha);
    }
    if ((flags & 0x6L) != 0L) {
      BindingAdapters.setText(this.priceText, priceString);
      BindingAdapters.setText(this.diamondText, diamondString);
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  public final void setPriceVip(final int priceVip) {
    this.priceVip = priceVip;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // 44 is the id setVariable accepts, so property listeners hear of the change before the rebind
    // is requested.
    notifyPropertyChanged(44);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 44) {
      // The cast and unboxing require a non-null Integer for id 44.
      setPriceVip((Integer) variable);
      return true;
    }
    return false;
  }

  /** Inflates item_vip_to_diamond through the app's binding mapper. */
  public static VipPriceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalbevan.giaibai.R.layout.item_vip_to_diamond, parent, attachToParent);
  }
}
