/*
 * Abstract holder for a row made of an image, three icons and a title text; the constructor only
 * stores the views, and all rebinding behavior comes from ViewDataBinding and any subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class IconRowBinding extends androidx.databinding.ViewDataBinding {

  public final ImageView imageView;

  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  public final TextView titleView;

  public final AppCompatImageView trailingIcon;

  public IconRowBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      ImageView imageView, AppCompatImageView leftIcon,
      AppCompatImageView rightIcon, TextView titleView, AppCompatImageView trailingIcon) {
    // Zero observable slots, because this row watches no data fields.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleView = titleView;
    this.trailingIcon = trailingIcon;
  }
}
