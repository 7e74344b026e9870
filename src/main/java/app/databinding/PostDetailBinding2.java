/*
 * Binds a PostModel onto a post card. The public constructor collects twelve views through
 * mapBindings(); the private one hands eight of them to PostItemBinding3, keeps four more, clears
 * their tags and calls invalidateAll(). executeBindings() reads the postModel field once, derives
 * every text, image URL, visibility, color and background from it, and writes them all in one
 * block. postModel has no setter and setVariable accepts no id, so a new model reaches the views
 * only after invalidateAll() requests another pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.adapters.BindingAdapters;
import androidx.core.content.ContextCompat;
import app.support.DrawableUtils;
import app.support.ViewBindingsKt;
import app.ui.DateUtils;
import com.jalbevan.giaibai.model.Photo;
import com.jalbevan.giaibai.model.PostModel;
import com.jalbevan.giaibai.model.PostStatusEnum;
import com.jalbevan.giaibai.model.UserModel;
import com.jalbevan.giaibai.model.enums.UserTypeEnum;

/**
 * Fills a post card from postModel. Bit 0x2 comes from invalidateAll(), and executeBindings() writes every view whenever bit
 * 0x1 or 0x2 is pending, and only then.
 */
public final class PostDetailBinding2 extends PostItemBinding3 {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * All bits start set, so the first executeBindings() fills every view.
   */
  public long mDirtyFlags = -1L;
  public final FrameLayout frame;
  public final TextView timeText;
  /**
   * Slot 5; executeBindings() makes it VISIBLE only when isHavePhoto() is true and GONE otherwise.
   */
  public final ConstraintLayout root;
  public final TextView statusText;

  static {
    // Slots 9, 10 and 11 (divider, contentView, titleView) are listed here. They keep their tags
    // and are never written by executeBindings().
    sViewsWithIds.put(2131362319, 9);
    sViewsWithIds.put(2131362769, 10);
    sViewsWithIds.put(2131362757, 11);
  }

  public PostDetailBinding2(final View view) {
    this(view, ViewDataBinding.mapBindings(null, view, 12, null, sViewsWithIds));
  }

  private PostDetailBinding2(final View view, final Object[] views) {
    // The superclass takes avatar, photo, photoSecond, divider, titleView, addressView,
    // contentView, statusView in that order, so slots 7, 6, 1, 9, 11, 2, 10 and 4 fill those
    // fields in turn.
    super(null, view, (AppCompatImageView) views[7], (AppCompatImageView) views[6],
        (AppCompatImageView) views[1], (View) views[9], (TextView) views[11], (TextView) views[2],
        (TextView) views[10], (TextView) views[4]);
    this.avatar.setTag(null);
    this.photo.setTag(null);
    this.photoSecond.setTag(null);
    this.frame = (FrameLayout) views[0];
    this.frame.setTag(null);
    this.timeText = (TextView) views[3];
    this.timeText.setTag(null);
    this.root = (ConstraintLayout) views[5];
    this.root.setTag(null);
    this.statusText = (TextView) views[8];
    this.statusText.setTag(null);
    this.addressView.setTag(null);
    this.statusView.setTag(null);
    setRootTag(view);
    // Overwrites the -1 start mask with 0x2 and asks for the first pass.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long flags;
    synchronized (this) {
      flags = mDirtyFlags;
      // Copying and clearing under the lock keeps any bit marked during the view writes for the
      // next pass.
      mDirtyFlags = 0L;
    }
    final PostModel postModel = this.postModel;
    final long changed = flags & 0x3L;
    String photo1Url;
    int photo1Visibility;
    int statusVisibility;
    int nameColor;
    String avatarLink;
    String content;
    int photo2Visibility;
    String statusTitle;
    String photo2Url;
    SpannableStringBuilder displayName;
    String timeAgo;
    Drawable avatarBackground;
    int photoLayoutVisibility;
    if (changed != 0L) {
      Photo photo1;
      boolean havePhoto;
      PostStatusEnum status;
      String rawContent;
      Photo photo2;
      String currentTime;
      String creationTime;
      UserModel user;
      // With a null model, the photo area and both photos are hidden and the status label shows
      // with no text. The avatar gets the non-VIP background and the name color is left at 0.
      if (postModel != null) {
        photo1 = postModel.getPhoto1();
        havePhoto = postModel.isHavePhoto();
        status = postModel.getStatus();
        rawContent = postModel.getContent();
        photo2 = postModel.getPhoto2();
        creationTime = postModel.getCreationTime();
        user = postModel.getUser();
        currentTime = postModel.getCurrentTime();
      } else {
        currentTime = null;
        photo1 = null;
        havePhoto = false;
        user = null;
        creationTime = null;
        status = null;
        rawContent = null;
        photo2 = null;
      }
      if (changed != 0L) {
        flags |= havePhoto ? 0x800L : 0x400L;
      }
      photo1Url = photo1 != null ? photo1.getUrl() : null;
      final boolean noPhoto1 = photo1 == null;
      // Example: isHavePhoto() true makes slot 5 VISIBLE even if both photos are null, and each
      // photo view still hides on its own null check.
      photoLayoutVisibility = havePhoto ? View.VISIBLE : View.GONE;
      final boolean normal = status == PostStatusEnum.NORMAL;
      final boolean noPhoto2 = photo2 == null;
      // Runs even with a null model, when both times passed are null.
      timeAgo = DateUtils.INSTANCE.timeAgo(creationTime, currentTime);
      if ((flags & 0x3L) != 0L) {
        flags |= noPhoto1 ? 0x200L : 0x100L;
      }
      if ((flags & 0x3L) != 0L) {
        flags |= normal ? 0x8L : 0x4L;
      }
      if ((flags & 0x3L) != 0L) {
        flags |= noPhoto2 ? 0x20L : 0x10L;
      }
      // The status title needs a Context, taken from the root view; a null status gives a null
      // title.
      statusTitle = status != null ? status.getStatusTittle(getRoot().getContext()) : null;
      // Content is trimmed before display; null content stays null.
      content = rawContent != null ? rawContent.trim() : null;
      photo2Url = photo2 != null ? photo2.getUrl() : null;
      UserTypeEnum type;
      if (user != null) {
        type = user.getType();
        // The display name is built with the root's Context and false as its second argument, and
        // comes back as a SpannableStringBuilder, so any spans it carries reach the view.
        displayName = user.getDisplayName(getRoot().getContext(), false);
        avatarLink = user.getAvatarLink();
      } else {
        avatarLink = null;
        type = null;
        displayName = null;
      }
      photo1Visibility = noPhoto1 ? View.GONE : View.VISIBLE;
      // the status label is hidden for posts in the normal state
      statusVisibility = normal ? View.GONE : View.VISIBLE;
      photo2Visibility = noPhoto2 ? View.GONE : View.VISIBLE;
      // Only the VIP type selects the first background drawable; any other type, or a null user,
      // selects the second.
      final boolean vip = type == UserTypeEnum.VIP;
      if ((flags & 0x3L) != 0L) {
        flags |= vip ? 0x80L : 0x40L;
      }
      // type.getColor() is treated as a color resource id and resolved through ContextCompat; a
      // result of 0, or a null type, leaves nameColor at 0 without a lookup.
      final int colorRes = type != null ? type.getColor() : 0;
      // The drawable is loaded with photoSecond's Context because photoSecond receives it as its
      // background.
      avatarBackground = DrawableUtils.getDrawable(photoSecond.getContext(),
          vip ? 2131231337 : 2131231329);
      nameColor = colorRes != 0 ? ContextCompat.getColor(getRoot().getContext(), colorRes) : 0;
    } else {
      // This branch runs only when neither bit 0x1 nor 0x2 is set, and then the write block below
      // is skipped, so these zero values never reach a view.
      photoLayoutVisibility = 0;
      avatarBackground = null;
      statusVisibility = 0;
      nameColor = 0;
      photo1Visibility = 0;
      avatarLink = null;
      timeAgo = null;
      photo2Visibility = 0;
      photo2Url = null;
      photo1Url = null;
      statusTitle = null;
      displayName = null;
      content = null;
    }
    if ((flags & 0x3L) != 0L) {
      // avatar shows photo2 and its visibility, photo shows photo1, and photoSecond shows the
      // user's avatar link over the VIP-dependent background. Example: photo1 null and photo2 set
      // hides photo and shows avatar.
      this.avatar.setVisibility(photo2Visibility);
      ViewBindingsKt.loadPostThumbnail(this.avatar, photo2Url);
      this.photo.setVisibility(photo1Visibility);
      ViewBindingsKt.loadPostThumbnail(this.photo, photo1Url);
      this.photoSecond.setBackground(avatarBackground);
      ViewBindingsKt.loadImageWithHttpPrefix(this.photoSecond, avatarLink);
      BindingAdapters.setText(this.timeText, timeAgo);
      this.root.setVisibility(photoLayoutVisibility);
      BindingAdapters.setText(this.statusText, statusTitle);
      this.statusText.setVisibility(statusVisibility);
      // addressView carries the user's display name and color, and statusView the trimmed content.
      BindingAdapters.setText(this.addressView, displayName);
      // A nameColor of 0 is the fully transparent color int; this happens with a null model or
      // user, or a type whose color is 0.
      this.addressView.setTextColor(nameColor);
      BindingAdapters.setText(this.statusView, content);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Overwrites the mask with 0x2, which alone triggers the full write in executeBindings().
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
