/*
 * Abstract binding with label, value and detail text views, and a String field, text, that the
 * concrete binding writes into the detail view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TextFieldBaseBinding extends androidx.databinding.ViewDataBinding {
  public final TextView detailView;

  public final TextView labelView;

  /**
   * A plain field; setting it does not trigger a rebind by itself.
   */
  public String text;

  public final TextView valueView;

  public TextFieldBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      android.widget.TextView labelView_, android.widget.TextView valueView_,
      android.widget.TextView detailView_) {
    super(bindingComponent, root, 0);
    this.labelView = labelView_;
    this.valueView = valueView_;
    this.detailView = detailView_;
  }
}
