package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.e_2;
import androidx.databinding.p_2;

/**
 * Abstract base for a simple row with an icon, a container and a title, and no model field.
 */
public abstract class ItemBinding extends p_2 {
   public static final int STATE_DEFAULT = 0;
   public final AppCompatImageView iconView;
   public final LinearLayout container;
   public final TextView titleView;

   public ItemBinding(e_2 bindingComponent, View root, AppCompatImageView iconView, LinearLayout container, TextView titleView) {
      // No local fields are watched.
      super(0, root, bindingComponent);
      this.iconView = iconView;
      this.container = container;
      this.titleView = titleView;
   }
}
