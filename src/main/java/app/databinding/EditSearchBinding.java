/*
 * Declares the views of a profile editing screen with a search header: back icon, search field,
 * header layout, title and a shimmer placeholder. Subclasses receive them through the constructor
 * and must implement setViewModel for an EditProfileViewModel. The accessors hand out the search
 * field and the header icon.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.profile.edit.EditProfileViewModel;

public abstract class EditSearchBinding extends ViewDataBinding {
  // variables
  public EditProfileViewModel mViewModel;
  // views
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final EditText editTextSearch;
  @NonNull
  public final LinearLayout headerLayout;
  @NonNull
  public final AppCompatTextView titleText;
  @NonNull
  public final ShimmerFrameLayout viewShimmer;

  public EditSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
      , @NonNull AppCompatTextView titleText
      , @NonNull EditText editTextSearch
      , @NonNull ImageView backButton
      , @NonNull LinearLayout headerLayout
      , @NonNull ShimmerFrameLayout viewShimmer
      ) {
    // Declares 5 local observable field slots for subclasses to register.
    super(bindingComponent, root, 5);
    this.backButton = backButton;
    this.editTextSearch = editTextSearch;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.viewShimmer = viewShimmer;
  }

  /**
   * Subclasses store the view model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

  /**
   * Returns the same EditText as the editTextSearch field.
   */
  public EditText getSearchEdit() {
    return editTextSearch;
  }

  /**
   * Returns the backButton image view.
   */
  public ImageView getIconView() {
    return backButton;
  }

  /** The profile photo view (the header's icon view in this layout). */
  public ImageView getAvatar() {
    return getIconView();
  }
}
