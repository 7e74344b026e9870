/*
 * Abstract binding that stores an icon and three text views for an info card; it keeps no model
 * and reserves no observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class InfoCardBinding extends ViewDataBinding {
  /**
   * Set in the static block, so it is not a compile-time constant.
   */
  public static final int DEFAULT_FLAGS;

  public final ImageView icon;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView valueText;

  static {
    DEFAULT_FLAGS = 0;
  }

  public InfoCardBinding(DataBindingComponent bindingComponent, View root, ImageView icon,
      TextView subtitleText, TextView titleText, TextView valueText) {
    super(bindingComponent, root, 0);
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }
}
