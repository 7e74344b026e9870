/*
 * Abstract binding for one post row. It holds the avatar, the thumbnail, header and body layouts,
 * like and share icons, a divider, and four text views for time, author, content and title. Two
 * data slots, the post and a LikeRepository listener, are declared as fields with abstract
 * setters. The concrete subclass supplies the setting logic.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbevan.giaibai.model.PostModel;

import app.data.repository.LikeRepository;

public abstract class PostItemBinding extends androidx.databinding.ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final androidx.appcompat.widget.AppCompatImageView avatar;

  public final LinearLayout body;

  public final TextView contentText;

  public final View divider;

  public final androidx.appcompat.widget.AppCompatImageView likeIcon;

  public final TextView titleText;

  public final androidx.appcompat.widget.AppCompatImageView thumbnail;

  public final androidx.appcompat.widget.AppCompatTextView timeText;

  public LikeRepository listener;

  public final LinearLayout header;

  public final TextView authorText;

  public final androidx.appcompat.widget.AppCompatImageView shareIcon;

  public PostModel post;

  /**
   * Views arrive in a different order from the field declarations. The parameters include four
   * AppCompatImageViews and three TextViews, so a swapped argument compiles and binds the wrong
   * view.
   */
  public PostItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      androidx.appcompat.widget.AppCompatImageView avatar_,
      androidx.appcompat.widget.AppCompatImageView thumbnail_, android.widget.LinearLayout header_,
      LinearLayout body_, androidx.appcompat.widget.AppCompatImageView likeIcon_,
      androidx.appcompat.widget.AppCompatImageView shareIcon_, View divider_,
      androidx.appcompat.widget.AppCompatTextView timeText_, TextView authorText_,
      TextView contentText_, TextView titleText_) {
    // No observable local fields.
    super(bindingComponent, root, 0);
    this.avatar = avatar_;
    this.thumbnail = thumbnail_;
    this.header = header_;
    this.body = body_;
    this.likeIcon = likeIcon_;
    this.shareIcon = shareIcon_;
    this.divider = divider_;
    this.timeText = timeText_;
    this.authorText = authorText_;
    this.contentText = contentText_;
    this.titleText = titleText_;
  }

  public abstract void setListener(LikeRepository listener);

  public abstract void setPost(PostModel post);
}
