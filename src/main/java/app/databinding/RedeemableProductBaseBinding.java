/*
 * Abstract binding with three text views (label, value and detail) and a RedeemableProductModel
 * field that the concrete item binding reads.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.jalbevan.giaibai.model.RedeemableProductModel;

public abstract class RedeemableProductBaseBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.TextView detailView;

  public final android.widget.TextView labelView;

  /**
   * Public and settable directly; this class never triggers a rebind when it changes.
   */
  public RedeemableProductModel product;

  public final android.widget.TextView valueView;

  public RedeemableProductBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      android.widget.TextView labelView_, android.widget.TextView valueView_,
      android.widget.TextView detailView_) {
    super(bindingComponent, root, 0);
    this.labelView = labelView_;
    this.valueView = valueView_;
    this.detailView = detailView_;
  }
}
