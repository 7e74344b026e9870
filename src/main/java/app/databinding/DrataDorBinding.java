/*
 * Binds one row in a list that trades diamonds for VIP. The row shows the model's VIP amount and
 * diamond price, and dims the row when the user's diamonds fall short of the price. setDiamonds
 * and setModel store inputs and mark dirty bits; executeBindings formats both strings when the
 * model changes and recomputes the alpha whenever either input changes. inflate creates the row
 * through DataBindingUtil using item_diamond_to_vip.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.jalbevan.giaibai.R;
import com.jalbevan.giaibai.model.DrataDorModel;

import app.adapters.BindingAdapters;

@SuppressWarnings("unchecked")
public final class DrataDorBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;
  // views
  @NonNull
  public final AppCompatImageView mboundView1;
  @NonNull
  public final LinearLayout mboundView3;
  @NonNull
  public final TextView mboundView4;
  @NonNull
  public final TextView priceText;
  @NonNull
  public final LinearLayout priceContainer;
  // variables
  public int mDiamonds;
  @Nullable
  public DrataDorModel mModel;

  /**
   * Bits: 0x1 diamonds changed, 0x4 full invalidate. setModel sets every bit, which covers the 0x6
   * text mask. Starts at -1 until invalidateAll sets 0x4.
   */
  public long mDirtyFlags = -1L;

  public DrataDorBinding(@NonNull View root) {
    super(null, root, 0);
    // Five slots with no id map; slot 0 is the root LinearLayout, slot 3 the price container.
    final Object[] bindings = mapBindings(null, root, 5, null, null);
    this.mboundView1 = (AppCompatImageView) bindings[1];
    this.mboundView3 = (LinearLayout) bindings[0];
    this.mboundView4 = (TextView) bindings[4];
    this.priceText = (TextView) bindings[2];
    this.mboundView1.setTag(null);
    this.mboundView3.setTag(null);
    this.priceContainer = (LinearLayout) bindings[3];
    this.priceContainer.setTag(null);
    this.mboundView4.setTag(null);
    this.priceText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    // Only id 43 sets diamonds; the model can be set only through setModel.
    if (43 == variableId) {
      setDiamonds((int) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDiamonds(int Diamonds) {
    this.mDiamonds = Diamonds;
    synchronized(this) {
      // 0x1 lies in the 0x7 alpha mask but not in the 0x6 text mask, so a diamond change skips the
      // string lookups.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(43);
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
    int diamonds = mDiamonds;
    DrataDorModel model = mModel;
    String modelVipText = null;
    int modelPriceDiamond = 0;
    int modelVip = 0;
    boolean diamondsModelPriceDiamond = false;
    String modelPriceDiamondText = null;
    float diamondsModelPriceDiamondFloat1F04F = 0f;

    // 0x7 covers every input bit, so any change recomputes the affordability check.
    if ((dirtyFlags & 0x7L) != 0) {
            // Texts are rebuilt only when the model changed or on a full invalidate (0x6).
            if((dirtyFlags & 0x6L) != 0) {

                    if (model != null) {
                      // read model.vip
                      modelVip = model.getVip();
                    }


                    // The VIP amount is inserted into common_diamond_vip; a null model yields 0.
                    modelVipText = priceText.getResources().getString(R.string.common_diamond_vip, modelVip);
            }

            // The price is read on every pass because the comparison below needs it even when only
            // diamonds changed.
            if (model != null) {
              // read model.priceDiamond
              modelPriceDiamond = model.getPriceDiamond();
            }

            if((dirtyFlags & 0x6L) != 0) {
                    modelPriceDiamondText = mboundView4.getResources().getString(R.string.common_diamond_diamond, modelPriceDiamond);
            }

                // read diamonds >= model.priceDiamond
                diamondsModelPriceDiamond = (diamonds) >= (modelPriceDiamond);
            if((dirtyFlags & 0x7L) != 0) {
                if(diamondsModelPriceDiamond) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                diamondsModelPriceDiamondFloat1F04F = ((diamondsModelPriceDiamond) ? (1.0f) : (0.4f));
        }
    // The alpha is applied to the icon, the price container and the VIP text together, behind an
    // SDK 11 check.
    if ((dirtyFlags & 0x7L) != 0 && getBuildSdkInt() >= 11) {
            mboundView1.setAlpha(diamondsModelPriceDiamondFloat1F04F);
            priceContainer.setAlpha(diamondsModelPriceDiamondFloat1F04F);
            priceText.setAlpha(diamondsModelPriceDiamondFloat1F04F);
    }
    // mboundView4 gets the price text and priceText gets the VIP text.
    if ((dirtyFlags & 0x6L) != 0) {
        BindingAdapters.setText(this.mboundView4, modelPriceDiamondText);
        BindingAdapters.setText(this.priceText, modelVipText);
    }
  }

  public com.jalbevan.giaibai.model.DrataDorModel getModel() {
    return mModel;
  }

  public void setModel(com.jalbevan.giaibai.model.DrataDorModel value) {
    this.mModel = value;
    synchronized(this) {
      // Sets every bit rather than a single one, so the next pass redoes all strings and the
      // alpha. No property change is announced here.
      mDirtyFlags = -1L;
    }
    requestRebind();
  }

  /** Inflates item_diamond_to_vip through the app's binding mapper. */
  public static DrataDorBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalbevan.giaibai.R.layout.item_diamond_to_vip, parent, attachToParent);
  }
}
