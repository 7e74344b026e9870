/*
 * Abstract binding for a gift-code row. It keeps the name text, the container and a GiftCodeModel
 * that a subclass's executeBindings() reads.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbevan.giaibai.model.GiftCodeModel;

public abstract class GiftCodeBaseBinding extends ViewDataBinding {
  /**
   * Assigned in the static block, so it is not a compile-time constant and callers do not inline
   * its value.
   */
  public static final int DEFAULT_FLAGS;

  public GiftCodeModel mGiftCode;

  public final TextView nameText;

  public final LinearLayout container;

  static {
    DEFAULT_FLAGS = 0;
  }

  public GiftCodeBaseBinding(DataBindingComponent bindingComponent, View root, TextView nameText,
      LinearLayout container) {
    super(bindingComponent, root, 0);
    this.nameText = nameText;
    this.container = container;
  }

  public final View getActionView() { return container; }
  public final GiftCodeModel getGiftCode() { return mGiftCode; }
  /**
   * Only stores the model. No dirty bit is set and no pass is scheduled here, so a later pass must
   * be triggered for the model to show.
   */
  public final void setGiftCode(GiftCodeModel giftCode) { this.mGiftCode = giftCode; }
  /**
   * Widens ViewDataBinding's protected requestRebind() to public, so code outside the package can
   * schedule a pass.
   */
  @Override
  public void requestRebind() { super.requestRebind(); }
}
