package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.e_2;
import androidx.databinding.p_2;

import com.jalbevan.giaibai.model.InAppProductModel;

/**
 * Abstract base for a purchasable product row, with a selected flag and a product model.
 */
public abstract class ProductItemBinding extends p_2 {
   public static final int STATE_DEFAULT = 0;
   public InAppProductModel product;
   /**
    * Boxed, so it can be null as well as true or false.
    */
   public Boolean selected;
   public final TextView nameView;
   public final LinearLayout rootLayout;

   public ProductItemBinding(e_2 bindingComponent, View root, TextView nameView, LinearLayout rootLayout) {
      super(0, root, bindingComponent);
      this.nameView = nameView;
      this.rootLayout = rootLayout;
   }

   /**
    * Implementations mark the selected bit dirty and refresh the row background.
    */
   public abstract void setSelected(Boolean selected);
}
