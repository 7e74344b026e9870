/*
 * Base for the home layout binding: it keeps the layout's views as a subclass hands them in, plus
 * a user model field to bind. The 0 passed to the ViewDataBinding constructor gives it no slots
 * for observed fields, so only explicit rebinds refresh it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevan.giaibai.model.UserModel;

public abstract class HomeBinding extends ViewDataBinding {
   public UserModel user;
   public final FrameLayout container;
   public final AppCompatImageView avatarView;
   public final ConstraintLayout rootLayout;
   public final RecyclerView list;
   public final View divider;

   public HomeBinding(DataBindingComponent bindingComponent, View root, FrameLayout container, AppCompatImageView avatarView, ConstraintLayout rootLayout, RecyclerView list, View divider) {
      super(bindingComponent, root, 0);
      this.container = container;
      this.avatarView = avatarView;
      this.rootLayout = rootLayout;
      this.list = list;
      this.divider = divider;
   }
}
