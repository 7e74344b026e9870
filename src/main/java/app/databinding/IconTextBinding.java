/*
 * Holds an icon and name view plus a CodeViewModel field for subclasses that bind an invite code
 * row.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.invite.CodeViewModel;

public abstract class IconTextBinding extends ViewDataBinding {
  // views
  @NonNull
  public final AppCompatImageView icon;
  @NonNull
  public final TextView name;
  // variables
  public CodeViewModel model;

  public IconTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
      , @NonNull AppCompatImageView icon
      , @NonNull TextView name
      ) {
    // Reserves 3 local observable slots for subclasses.
    super(bindingComponent, root, 3);
        this.icon = icon;
        this.name = name;
  }

}
