/*
 * Abstract binding that holds an image and two text views, a description and a title, with no
 * observed fields. Subclasses do the binding.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageTextBinding extends androidx.databinding.ViewDataBinding {
  /**
   * A constant 0, assigned once in the static initializer.
   */
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final ImageView image;

  public final TextView descText;

  public final TextView titleText;

  public ImageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      ImageView image_, android.widget.TextView descText_, android.widget.TextView titleText_) {
    super(bindingComponent, root, 0);
    this.image = image_;
    this.descText = descText_;
    this.titleText = titleText_;
  }
}
