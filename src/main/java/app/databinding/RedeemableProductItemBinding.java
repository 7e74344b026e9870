/*
 * Shows one redeemable product: its image, short name and a price line. All four views are dimmed
 * when the available points are below the price. setAvailablePoints and setProduct store their
 * value, set bits 1 and 2, and request a rebind. executeBindings() chooses the alpha from both
 * values, but rebuilds text and image only for the product bit or the full-rebind bit 4. The
 * constructor calls invalidateAll(), so the first pass fills every view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.jalbevan.giaibai.model.RedeemableProductModel;

import app.adapters.BindingAdapters;
import app.support.ViewBindingsKt;

public final class RedeemableProductItemBinding extends ViewDataBinding {

    public static final int NO_INCLUDES;
    public RedeemableProductModel mProduct;
    /**
     * Defaults to 0, so until it is set any product with a positive price is dimmed.
     */
    public int mAvailablePoints;
    public final AppCompatImageView mboundView1;
    public final LinearLayout mboundView0;
    public final TextView mboundView3;
    public final TextView mboundView2;
    public long mDirtyFlags;
    public final AppCompatImageView mboundView4;

    static {
        NO_INCLUDES = 0;
    }

    public RedeemableProductItemBinding(final View v) {
        // Five positions (0 to 4), with no id map.
        this(v, ViewDataBinding.mapBindings(null, v, 5, null, null));
    }

    // Takes the views found in the layout, indexed by their binding position.
    private RedeemableProductItemBinding(final View v, final Object[] bindings) {
        super(null, v, 0);
        this.mboundView1 = (AppCompatImageView)bindings[1];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView2 = (TextView)bindings[2];
        this.mDirtyFlags = -1L;
        this.mboundView1.setTag(null);
        this.mboundView0.setTag(null);
        (this.mboundView4 = (AppCompatImageView)bindings[4]).setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView2.setTag(null);
        this.setRootTag(v);
        this.invalidateAll();
    }

    // Dirty bits: 1 = available points, 2 = product, 4 = everything.
    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final int n = this.mAvailablePoints;
        final RedeemableProductModel redeemableProductModel = this.mProduct;
        // 0x7 is all three bits, because the alpha depends on both the points and the product.
        final long n1 = mDirtyFlags & 0x7L;
        float alpha;
        String s;
        String imageUrl;
        String shortName;
        if (n1 != 0L) {
            int price;
            // A null product has price 0, so the item is shown at full alpha for any points of 0
            // or more.
            if (redeemableProductModel != null) {
                price = redeemableProductModel.getPrice();
            }
            else {
                price = 0;
            }
            // The comparison is inclusive. For example, 80 points against a price of 80 gives
            // alpha 1.0, while 50 against 80 gives 0.4.
            final boolean b = (n >= price);
            if (n1 != 0L) {
                long n2;
                if (b) {
                    n2 = 16L;
                }
                else {
                    n2 = 8L;
                }
                // Bits 16 and 8 record the branch and are not tested later.
                mDirtyFlags |= n2;
            }
            if (b) {
                alpha = 1.0f;
            }
            else {
                alpha = 0.4f;
            }
            // 0x6 is bits 2 and 4, so a change in points alone leaves the text and image
            // untouched.
            final long n3 = mDirtyFlags & 0x6L;
            // A fixed prefix is joined to the price formatted by a string resource.
            s = (n3 != 0L) ? "Giá: " + this.mboundView3.getResources().getString(2131951847, Integer.valueOf(price)) : null;
            if (n3 != 0L) {
                String image;
                if (redeemableProductModel != null) {
                    shortName = redeemableProductModel.getShortName();
                    image = redeemableProductModel.getImage();
                }
                else {
                    image = null;
                    shortName = null;
                }
                // The image URL is built by a format resource applied to the product's image
                // value.
                imageUrl = this.mboundView1.getResources().getString(2131952068, image);
            }
            else {
                shortName = null;
                imageUrl = null;
            }
        }
        else {
            // Unused, because both write blocks below need at least one bit.
            alpha = 0.0f;
            shortName = null;
            s = null;
            imageUrl = null;
        }
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            ViewBindingsKt.loadImageNoCache(this.mboundView1, imageUrl);
            BindingAdapters.setText(this.mboundView3, s);
            BindingAdapters.setText(this.mboundView2, shortName);
        }
        // The alpha goes to all four views, including mboundView4, which gets no other binding.
        if ((mDirtyFlags & 0x7L) != 0x0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.mboundView1.setAlpha(alpha);
            this.mboundView4.setAlpha(alpha);
            this.mboundView3.setAlpha(alpha);
            this.mboundView2.setAlpha(alpha);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies in both masks of executeBindings(), so this rebinds every view.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observed fields, so no change notification causes a rebind.
        return false;
    }

    public final void setAvailablePoints(final int mAvailablePoints) {
        this.mAvailablePoints = mAvailablePoints;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(43);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Inflates item_redeemable_product through the app's binding mapper. */
    public static RedeemableProductItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalbevan.giaibai.R.layout.item_redeemable_product, parent, attachToParent);
    }

    public com.jalbevan.giaibai.model.RedeemableProductModel getProduct() {
        return mProduct;
    }

    /**
     * Unlike setAvailablePoints, this sets bit 2 without notifying property observers.
     */
    public void setProduct(com.jalbevan.giaibai.model.RedeemableProductModel value) {
        this.mProduct = value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }
}
