/*
 * Binds one in-app product row: the selected flag picks one of two drawables as the name view's
 * background, and the product's name is written to the second text view. setSelected() sets bit 1
 * and invalidateAll() sets bit 4; executeBindings() applies the background under mask 5 and the
 * name under mask 6, so a selection change leaves the text alone. Nothing is observed and
 * setVariable() accepts no id, so setSelected() and a full rebind are the ways in.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.jalbevan.giaibai.model.InAppProductModel;

import app.adapters.BindingAdapters;
import app.support.DrawableUtils;

public final class InAppProductItemBinding extends ProductItemBinding {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long pendingFlags;
   public final TextView nameView2;

   static {
      VIEW_IDS.put(2131362262, 3);
   }

   public InAppProductItemBinding(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 4, null, VIEW_IDS));
   }

   private InAppProductItemBinding(View root, Object[] bindings) {
      super(null, root, (TextView)bindings[2], (LinearLayout)bindings[0]);
      AppCompatImageView imageView = (AppCompatImageView)bindings[3];
      this.pendingFlags = -1L;
      this.nameView.setTag((Object)null);
      this.rootLayout.setTag((Object)null);
      this.nameView2 = (TextView)bindings[1];
      this.nameView2.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.pendingFlags;
         this.pendingFlags = 0L;
      }

      Boolean selected = this.selected;
      InAppProductModel product = this.product;
      String productName = null;
      long selectedFlags = dirtyFlags & 5L;
      Drawable background;
      if(selectedFlags != 0L) {
         // safeUnbox turns a null Boolean into false, so an unset selection gets the unselected
         // drawable.
         boolean isSelected = ViewDataBinding.safeUnbox(selected);
         if(selectedFlags != 0L) {
            dirtyFlags |= isSelected ? 16L : 8L;
         }

         Context context;
         int drawableId;
         if(isSelected) {
            context = this.nameView.getContext();
            drawableId = 2131231300;
         } else {
            context = this.nameView.getContext();
            drawableId = 2131231311;
         }

         background = DrawableUtils.getDrawable(context, drawableId);
      } else {
         background = null;
      }

      // 6 = bits 2 and 4. For example, setSelected(true) leaves dirtyFlags at 1, so this is 0 and
      // the name text is not set again; only the background changes.
      long productFlags = 6L & dirtyFlags;
      // With no product, the name stays null and that null is what setText receives.
      if(productFlags != 0L && product != null) {
         productName = product.getName();
      }

      if((dirtyFlags & 5L) != 0L) {
         this.nameView.setBackground(background);
      }

      if(productFlags != 0L) {
         BindingAdapters.setText(this.nameView2, productName);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.pendingFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 4 hits both mask 5 and mask 6, so the first pass sets the background and the name.
         this.pendingFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final void setSelected(Boolean selected) {
      this.selected = selected;
      synchronized(this) {
         this.pendingFlags |= 1L;
      }

      this.notifyPropertyChanged(17);
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
