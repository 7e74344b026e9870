package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.e_2;
import androidx.databinding.p_2;

/**
 * Icon with title, subtitle and value texts. No model is bound and no local fields are declared.
 */
public abstract class InfoCardBinding extends p_2 {
  public static final int DEFAULT_FLAGS;

  public final ImageView icon;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView valueText;

  static {
    DEFAULT_FLAGS = 0;
  }

  public InfoCardBinding(e_2 bindingComponent, View root, ImageView icon,
      TextView subtitleText, TextView titleText, TextView valueText) {
    super(0, root, bindingComponent);
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }
}
