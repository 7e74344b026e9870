/*
 * Base binding for a post row: it stores eight views and a public postModel field, and exposes
 * four of its views through accessor methods. The constructor reports no observable fields, and
 * postModel has no setter, so subclasses read the field whenever they rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jalbevan.giaibai.model.PostModel;

public abstract class PostItemBinding3 extends ViewDataBinding {

  public static final int noId;
  /**
   * Read by subclasses at execution time; assigning it does not itself request a rebind.
   */
  public PostModel postModel;
  public final AppCompatImageView avatar;
  public final AppCompatImageView photo;
  public final AppCompatImageView photoSecond;
  public final View divider;
  public final TextView titleView;
  public final TextView addressView;
  public final TextView contentView;
  public final TextView statusView;

  static {
    noId = 0;
  }

  public PostItemBinding3(
      final DataBindingComponent bindingComponent,
      final View root,
      final AppCompatImageView imageView,
      final AppCompatImageView appCompatImageView,
      final AppCompatImageView appCompatImageView2,
      final View divider,
      final TextView textView,
      final TextView textView2,
      final TextView textView3,
      final TextView textView4
  ) {
    super(bindingComponent, root, 0);
    this.avatar = imageView;
    this.photo = appCompatImageView;
    this.photoSecond = appCompatImageView2;
    this.divider = divider;
    this.titleView = textView;
    this.addressView = textView2;
    this.contentView = textView3;
    this.statusView = textView4;
  }

  // The row's four action views, as the feed adapter numbers them (0 to 3).
  public final View getActionView() { return getRoot(); }
  /**
   * These accessors return avatar, photo and photoSecond in field order; getActionView() returns
   * the root view instead of a field.
   */
  public final View getSecondActionView() { return avatar; }
  public final View getThirdActionView() { return photo; }
  public final View getFourthActionView() { return photoSecond; }
}
