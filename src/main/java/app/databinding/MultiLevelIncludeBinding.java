/*
 * Binds a multi-level list screen whose root frame includes a loading layout. The view model's
 * showShimmer flag shows or hides the shimmer placeholder, and showWaitUpdate sets the visibility
 * of the include's g member. Bits 1 and 4 mark changes to those two observed fields, bit 2 a
 * change reported for the include, bit 8 a new view model and bit 16 a full rebind. Each pass
 * applies only the views whose mask is hit and then runs the include's own pending bindings;
 * invalidateAll() and hasPendingBindings() also reach into the include, so the two behave as one
 * unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.multilevelview.MultiLevelRecyclerView;

import app.ui.solver.MultiLevelViewModel;

public final class MultiLevelIncludeBinding extends MultiLevelListBinding {
   public static final IncludedLayouts INCLUDED_LAYOUTS = new IncludedLayouts(4);
   public static final SparseIntArray VIEW_IDS;
   public long pendingFlags;
   public final FrameLayout container;

   static {
      // The named include is placed in slot 2 of the 4-slot bindings array and inflated inside the
      // view in slot 0; slot 3 comes from the id mapped below.
      INCLUDED_LAYOUTS.setIncludes(0, new String[]{"include_is_wait_update"}, new int[]{2}, new int[]{2131558561});
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(2131362542, 3);
   }

   public MultiLevelIncludeBinding(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 4, INCLUDED_LAYOUTS, VIEW_IDS));
   }

   private MultiLevelIncludeBinding(View root, Object[] bindings) {
      super(null, root, (IncludeLoadingBinding)bindings[2], (MultiLevelRecyclerView)bindings[3], (ShimmerFrameLayout)bindings[1]);
      this.pendingFlags = -1L;
      ViewDataBinding includeBinding = this.toolbar;
      if(includeBinding != null) {
         // Registering the include as a contained binding makes this binding its parent, so a
         // rebind the include requests runs through this one.
         setContainedBinding(includeBinding);
      }

      this.container = (FrameLayout)bindings[0];
      this.container.setTag((Object)null);
      this.shimmerLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   public final boolean onChangeLoading(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.pendingFlags |= 1L;
            return true;
         }
      }

      return false;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.pendingFlags;
         this.pendingFlags = 0L;
      }

      MultiLevelViewModel viewModel = this.viewModel;
      int waitUpdateVisibility = 0;
      int shimmerVisibility;
      if((29L & dirtyFlags) != 0L) {
         // 25 = bits 1, 8 and 16, so the shimmer is rechecked when showShimmer fires, when the
         // view model changes or when everything is invalidated.
         long shimmerFlags = dirtyFlags & 25L;
         if(shimmerFlags != 0L) {
            ObservableField showShimmer;
            if(viewModel != null) {
               showShimmer = viewModel.showShimmer;
            } else {
               showShimmer = null;
            }

            this.updateRegistration(0, showShimmer);
            // A null field or null value unboxes to false, which hides the shimmer (GONE, 8); true
            // shows it (VISIBLE, 0).
            boolean show = ViewDataBinding.safeUnbox(showShimmer != null ? (Boolean)showShimmer.get() : null);
            if(shimmerFlags != 0L) {
               dirtyFlags |= show ? 64L : 32L;
            }

            if(!show) {
               shimmerVisibility = 8;
            } else {
               shimmerVisibility = 0;
            }
         } else {
            shimmerVisibility = 0;
         }

         // 28 = bits 4, 8 and 16. For example, showWaitUpdate.set(false) gives dirtyFlags 4: mask
         // 25 misses, so the shimmer is left alone, while this branch reads false and hides
         // toolbar.g.
         long waitUpdateFlags = dirtyFlags & 28L;
         if(waitUpdateFlags != 0L) {
            ObservableField showWaitUpdate;
            if(viewModel != null) {
               showWaitUpdate = viewModel.showWaitUpdate;
            } else {
               showWaitUpdate = null;
            }

            this.updateRegistration(2, showWaitUpdate);
            boolean show = ViewDataBinding.safeUnbox(showWaitUpdate != null ? (Boolean)showWaitUpdate.get() : null);
            if(waitUpdateFlags != 0L) {
               dirtyFlags |= show ? 256L : 128L;
            }

            // waitUpdateVisibility starts at 0, so only a false reading changes it.
            if(!show) {
               waitUpdateVisibility = 8;
            }
         }
      } else {
         shimmerVisibility = 0;
      }

      if((dirtyFlags & 28L) != 0L) {
         this.toolbar.g.setVisibility(waitUpdateVisibility);
      }

      if((dirtyFlags & 25L) != 0L) {
         this.shimmerLayout.setVisibility(shimmerVisibility);
      }

      // This runs after the parent's own views, so the include applies its pending work in the
      // same pass.
      executeBindingsOn(this.toolbar);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.pendingFlags != 0L) {
            return true;
         }
      }

      // The include's pending work counts as this binding's, so a caller that checks before
      // executePendingBindings() still sees it.
      if(this.toolbar.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.pendingFlags = 16L;
      }

      // Invalidating the include as well makes the next pass redo both layouts.
      this.toolbar.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if(localFieldId != 0) {
         boolean changed = true;
         if(localFieldId != 1) {
            if(localFieldId != 2) {
               return false;
            }

            ObservableField showWaitUpdate = (ObservableField)object;
            if(fieldId == 0) {
               synchronized(this) {
                  this.pendingFlags |= 4L;
               }
            } else {
               changed = false;
            }

            return changed;
         }

         IncludeLoadingBinding toolbarBinding = (IncludeLoadingBinding)object;
         // Bit 2 feeds no mask in executeBindings(); toolbar.h() still runs every pass.
         return this.onChangeContent(fieldId);
      }

      ObservableField showShimmer = (ObservableField)object;
      return this.onChangeLoading(fieldId);
   }

   @Override
   public final void setViewModel(MultiLevelViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.pendingFlags |= 8L;
      }

      this.notifyPropertyChanged(47);
      this.requestRebind();
   }

   public final boolean onChangeContent(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.pendingFlags |= 2L;
            return true;
         }
      }

      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
