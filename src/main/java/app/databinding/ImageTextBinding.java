package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * An image with a title and a description. There are no bound variables, only the three fixed
 * views.
 */
public abstract class ImageTextBinding extends androidx.databinding.p_2 {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final ImageView image;

  public final TextView descText;

  public final TextView titleText;

  public ImageTextBinding(androidx.databinding.e_2 bindingComponent, View root,
      ImageView image_, android.widget.TextView descText_, android.widget.TextView titleText_) {
    super(0, root, bindingComponent);
    this.image = image_;
    this.descText = descText_;
    this.titleText = titleText_;
  }
}
