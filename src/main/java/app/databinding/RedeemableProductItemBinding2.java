/*
 * Binds a RedeemableProductModel into an image and a detail text. The constructor maps the view
 * tree into five slots. It hands slots 3, 4 and 2 to the base as the label, value and detail
 * views, and keeps slot 1 as the image. invalidateAll then sets bit 2 and requests a rebind.
 * executeBindings formats a string resource with the product's image value, loads the result into
 * the image without caching, and sets the detail text from getTextRedeemConfirm.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.jalbevan.giaibai.R;
import com.jalbevan.giaibai.model.RedeemableProductModel;

import app.adapters.BindingAdapters;
import app.support.ViewBindingsKt;

public final class RedeemableProductItemBinding2 extends RedeemableProductBaseBinding {
  // View ids mapped to their binding index
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.image, 3);
    sViewsWithIds.put(R.id.value_view, 4);
  }

  public final android.widget.ImageView image;

  /**
   * The -1 start is overwritten by the constructor's invalidateAll, so a freshly built binding
   * holds only bit 2.
   */
  public long pendingFlags = -1L;

  public RedeemableProductItemBinding2(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
  }

  private RedeemableProductItemBinding2(View root, Object[] bindings) {
    super(null, root, (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2]);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    this.image = ((android.widget.ImageView) bindings[1]);
    this.image.setTag(null);
    this.detailView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        pendingFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (pendingFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = pendingFlags;
        pendingFlags = 0;
    }
    android.text.SpannableStringBuilder productModelTextRedeemConfirm = null;
    java.lang.String stringValueImageResourcesGetStringProductImage = null;
    RedeemableProductModel product = this.product;
    android.content.Context productModelTextRedeemConfirmG = null;
    java.lang.String productModelImage = null;

    if ((dirtyFlags & 0x3L) != 0) {

        if (product != null) {
            // The root view's context is what getTextRedeemConfirm receives to build the returned
            // spannable.
            productModelTextRedeemConfirmG = getRoot().getContext();
            productModelTextRedeemConfirm = product.getTextRedeemConfirm(productModelTextRedeemConfirmG);
            productModelImage = product.getImage();
        }

        // Runs even when product is null, in which case the resource is formatted with a null
        // image argument.
        stringValueImageResourcesGetStringProductImage = image.getResources().getString(2131952068, productModelImage);
    }

    if ((dirtyFlags & 0x3L) != 0) {
        ViewBindingsKt.loadImageNoCache(this.image, stringValueImageResourcesGetStringProductImage);
        BindingAdapters.setText(this.detailView, productModelTextRedeemConfirm);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted; product is assigned through the inherited field.
    return false;
  }
}
