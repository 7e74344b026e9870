/*
 * Abstract binding with label, value and detail text views, and a RedeemableProductResultModel
 * field, result, which the concrete item binding reads to fill the detail text.
 */
package app.databinding;

import android.view.View;

import com.jalbevan.giaibai.model.RedeemableProductResultModel;

public abstract class RedeemableResultBaseBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.TextView detailView;

  public final android.widget.TextView labelView;

  public RedeemableProductResultModel result;

  public final android.widget.TextView valueView;

  public RedeemableResultBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      android.widget.TextView labelView_, android.widget.TextView valueView_,
      android.widget.TextView detailView_) {
    // Zero observable local fields; the views are stored exactly as passed.
    super(bindingComponent, root, 0);
    this.labelView = labelView_;
    this.valueView = valueView_;
    this.detailView = detailView_;
  }
}
