/*
 * Abstract holder for an icon with title and subtitle texts; it stores the three views, reserves
 * no observable slots and fixes sViewsWithIdsCount at zero.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageTextPairBinding extends androidx.databinding.ViewDataBinding {

  public static final int sViewsWithIdsCount;

  static {
    sViewsWithIdsCount = 0;
  }

  public final ImageView iconView;

  public final TextView subtitleView;

  public final TextView titleView;

  public ImageTextPairBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      ImageView iconView, TextView subtitleView, TextView titleView) {
    // Zero local fields, so subclasses cannot register observers by index.
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
