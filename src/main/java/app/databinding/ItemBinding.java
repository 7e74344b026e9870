/*
 * Base for a simple item binding that holds an icon, a container and a title view handed in by a
 * subclass. The 0 passed to the ViewDataBinding constructor gives it no observed-field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {
   public static final int STATE_DEFAULT = 0;
   public final AppCompatImageView iconView;
   public final LinearLayout container;
   public final TextView titleView;

   public ItemBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView iconView, LinearLayout container, TextView titleView) {
      super(bindingComponent, root, 0);
      this.iconView = iconView;
      this.container = container;
      this.titleView = titleView;
   }
}
