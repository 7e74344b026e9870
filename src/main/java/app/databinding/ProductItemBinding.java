/*
 * Base for the product-row binding: it holds the name view, the row layout, the product and its
 * selected flag, and it can inflate item_buy_diamond into a binding of this type.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbevan.giaibai.model.InAppProductModel;

public abstract class ProductItemBinding extends ViewDataBinding {
   public static final int STATE_DEFAULT = 0;
   public InAppProductModel product;
   public Boolean selected;
   public final TextView nameView;
   public final LinearLayout rootLayout;

   public ProductItemBinding(DataBindingComponent bindingComponent, View root, TextView nameView, LinearLayout rootLayout) {
      super(bindingComponent, root, 0);
      this.nameView = nameView;
      this.rootLayout = rootLayout;
   }

   public abstract void setSelected(Boolean selected);

    /** Inflates item_buy_diamond through the app's binding mapper. */
    public static ProductItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil looks up the binding class registered for the layout, and the result is
        // cast to ProductItemBinding, so that layout must map to a subclass of it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalbevan.giaibai.R.layout.item_buy_diamond, parent, attachToParent);
    }
}
