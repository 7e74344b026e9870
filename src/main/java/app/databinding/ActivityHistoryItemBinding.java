/*
 * Binds one activity-history row. When a rebind is pending, it reads the model's display detail
 * and icon name, formats the icon name through a string resource, loads that image into the icon
 * view and sets the detail text. invalidateAll() sets a bit in pendingFlags and asks for a rebind.
 * executeBindings() takes and clears those bits under the lock before it touches any view. Nothing
 * is observed, so a new model appears only after another rebind is requested.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.support.ViewBindingsKt;
import com.jalbevan.giaibai.R;

import com.jalbevan.giaibai.model.ActivityHistoryModel;

public final class ActivityHistoryItemBinding extends HistoryItemBinding {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public final ImageView iconView;
   public long pendingFlags;

   static {
      // mapBindings puts the view carrying this id into slot 3 of the array, and the constructor
      // passes that slot up as the title view.
      VIEW_IDS.put(2131362017, 3);
   }

   public ActivityHistoryItemBinding(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 4, null, VIEW_IDS));
   }

   private ActivityHistoryItemBinding(View root, Object[] bindings) {
      super(null, root, (TextView)bindings[3], (TextView)bindings[2]);
      this.pendingFlags = -1L;
      ((LinearLayout)bindings[0]).setTag((Object)null);
      this.iconView = (ImageView)bindings[1];
      this.iconView.setTag((Object)null);
      this.detailView.setTag((Object)null);
      this.setRootTag(root);
      // This replaces the -1 start value with bit 2, so the first pass sees dirtyFlags & 3 as
      // non-zero and fills both the icon and the detail.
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
         // Copying and clearing the bits inside the lock keeps any flag set while views are being
         // updated for the next pass instead of losing it.
         dirtyFlags = this.pendingFlags;
         this.pendingFlags = 0L;
      }

      ActivityHistoryModel model = this.model;
      String modelIcon = null;
      long modelFlags = dirtyFlags & 3L;
      SpannableStringBuilder modelDisplayDetail;
      if(modelFlags != 0L) {
         if(model != null) {
            modelDisplayDetail = model.getDisplayDetail(this.getRoot().getContext());
            modelIcon = model.getIcon();
         } else {
            modelDisplayDetail = null;
         }

         // the icon name is expanded into the full image address
         modelIcon = this.iconView.getResources().getString(R.string.icon_url_format, modelIcon);
      } else {
         modelDisplayDetail = null;
      }

      if(modelFlags != 0L) {
         ViewBindingsKt.loadImageNoCache(this.iconView, modelIcon);
         BindingAdapters.setText(this.detailView, modelDisplayDetail);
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
         this.pendingFlags = 2L;
      }

      this.requestRebind();
   }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
