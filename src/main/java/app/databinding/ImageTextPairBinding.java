package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Abstract holder for an icon, a title and a subtitle.
 */
public abstract class ImageTextPairBinding extends androidx.databinding.p_2 {

  public static final int sViewsWithIdsCount;

  static {
    sViewsWithIdsCount = 0;
  }

  public final ImageView iconView;

  public final TextView subtitleView;

  public final TextView titleView;

  /**
   * The constructor takes the subtitle before the title, and both are TextViews, so swapped
   * arguments still compile.
   */
  public ImageTextPairBinding(androidx.databinding.e_2 _bindingComponent, View _root,
      ImageView iconView, TextView subtitleView, TextView titleView) {
    super(0, _root, _bindingComponent);
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
