/*
 * Holds the views of a user avatar frame list layout together with a public UserModel field.
 * Subclasses such as a home binding read that field when they bind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevan.giaibai.model.UserModel;

public abstract class UserFrameBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ConstraintLayout avatarFrameLayout;
  @NonNull
  public final FrameLayout frameLayout;
  @NonNull
  public final AppCompatImageView itemAvatarImage;
  @NonNull
  public final RecyclerView itemList;
  @NonNull
  public final View viewLine;
  // variables
  public UserModel user;

  public UserFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
      , @NonNull FrameLayout frameLayout
      , @NonNull AppCompatImageView itemAvatarImage
      , @NonNull ConstraintLayout avatarFrameLayout
      , @NonNull RecyclerView itemList
      , @NonNull View viewLine
      ) {
    // Zero local observable slots; the user field is read directly rather than observed.
    super(bindingComponent, root, 0);
        this.avatarFrameLayout = avatarFrameLayout;
        this.frameLayout = frameLayout;
        this.itemAvatarImage = itemAvatarImage;
        this.itemList = itemList;
        this.viewLine = viewLine;
  }

}
