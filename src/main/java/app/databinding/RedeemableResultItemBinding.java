/*
 * Binds a RedeemableProductResultModel's redeem result text into the inherited detail view. The
 * constructor receives views already found and does not request a rebind. pendingFlags therefore
 * stays 0 until invalidateAll sets bit 2. executeBindings then takes the flags under the lock,
 * asks result for getTextRedeemResult with the root's context, and passes that text to
 * BindingAdapters.setText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jalbevan.giaibai.R;
import com.jalbevan.giaibai.model.RedeemableProductResultModel;

import app.adapters.BindingAdapters;

public final class RedeemableResultItemBinding extends RedeemableResultBaseBinding {
  // View ids mapped to their binding index
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.label_view, 2);
    sViewsWithIds.put(R.id.value_view, 3);
    sViewsWithIds.put(R.id.image, 4);
  }

  public long pendingFlags;

  public RedeemableResultItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      TextView labelView, TextView valueView, TextView detailView) {
    super(bindingComponent, root, labelView, valueView, detailView);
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
    android.text.SpannableStringBuilder resultModelTextRedeemResult = null;
    RedeemableProductResultModel result = this.result;
    android.content.Context resultModelTextRedeemResultG = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // With no result, the text stays null and that null is still passed to setText. The label
        // and value views are never touched here.
        if (result != null) {
            resultModelTextRedeemResultG = getRoot().getContext();
            resultModelTextRedeemResult = result.getTextRedeemResult(resultModelTextRedeemResultG);
        }
    }

    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapters.setText(this.detailView, resultModelTextRedeemResult);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Refuses every variable id; result must be assigned through the inherited field.
    return false;
  }
}
