/*
 * Binds a user header above a list: the view model's subtitle text and its visibility, the diamond
 * count text and whether it shows, and a click on the image view that calls the view model's
 * listener. Three sources are observed: the subtitle and showDiamond fields and the user LiveData
 * (slots 0 to 2, bits 1, 2 and 4). Bit 8 marks a new view model and bit 16 a full rebind.
 * executeBindings() clears the bits under the lock and refreshes only the views whose mask is hit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BindingAdapters;
import callback.ClickHandler;
import callback.ClickListener2;
import app.rx.functions.UserProfileViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalbevan.giaibai.model.UserModel;

public final class UserHeaderBinding2 extends ShimmerImageListBinding implements ClickHandler {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long pendingFlags;
   public final TextView diamondView;
   public final TextView subtitleView;
   public final ClickListener2 clickListener;

   static {
      VIEW_IDS.put(2131362221, 5);
      VIEW_IDS.put(2131362537, 6);
   }

   public UserHeaderBinding2(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 7, null, VIEW_IDS));
   }

   private UserHeaderBinding2(View root, Object[] bindings) {
      super(null, root, (AppCompatImageView)bindings[1], (RecyclerView)bindings[6], (ShimmerFrameLayout)bindings[4]);
      LinearLayout headerLayout = (LinearLayout)bindings[5];
      this.pendingFlags = -1L;
      this.imageView.setTag((Object)null);
      ((LinearLayout)bindings[0]).setTag((Object)null);
      this.diamondView = (TextView)bindings[2];
      this.diamondView.setTag((Object)null);
      this.subtitleView = (TextView)bindings[3];
      this.subtitleView.setTag((Object)null);
      this.shimmerLayout.setTag((Object)null);
      this.setRootTag(root);
      // Source id 1 is what onClick() receives; the listener itself is attached on the first full
      // pass.
      this.clickListener = new ClickListener2(this, 1);
      this.invalidateAll();
   }

   public final boolean onChangeSubtitle(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.pendingFlags |= 1L;
            return true;
         }
      }

      return false;
   }

   @Override
   public final void onClick(int sourceId, View view) {
      UserProfileViewModel viewModel = this.viewModel;
      if(viewModel != null) {
         // sourceId is not checked, so every click routed here calls onIconClick(); with no view
         // model the click does nothing.
         viewModel.getListener().onIconClick();
      }
   }

   @Override
   protected final void executeBindings() {
      int diamondVisibility = 0;
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.pendingFlags;
         this.pendingFlags = 0L;
      }

      UserProfileViewModel viewModel = this.viewModel;
      UserModel user = null;
      String diamondText = null;
      String subtitle;
      int subtitleVisibility;
      if((31L & dirtyFlags) != 0L) {
         // The count starts as GONE (8) here and returns to VISIBLE (0) only when showDiamond
         // reads true.
         diamondVisibility = 8;
         // 25 = bits 1, 8 and 16: a subtitle change, a new view model or a full rebind.
         long subtitleFlags = dirtyFlags & 25L;
         if(subtitleFlags != 0L) {
            ObservableField subtitleField;
            if(viewModel != null) {
               subtitleField = viewModel.subtitle;
            } else {
               subtitleField = null;
            }

            this.updateRegistration(0, subtitleField);
            if(subtitleField != null) {
               subtitle = (String)subtitleField.get();
            } else {
               subtitle = null;
            }

            boolean empty;
            // Only an empty string hides the subtitle; a null field or null value leaves it
            // VISIBLE and passes null text to setText.
            if(subtitle != null) {
               empty = subtitle.isEmpty();
            } else {
               empty = false;
            }

            if(subtitleFlags != 0L) {
               dirtyFlags |= empty ? 64L : 32L;
            }

            if(empty) {
               subtitleVisibility = 8;
            } else {
               subtitleVisibility = 0;
            }
         } else {
            subtitle = null;
            subtitleVisibility = 0;
         }

         long showDiamondFlags = dirtyFlags & 26L;
         if(showDiamondFlags != 0L) {
            ObservableField showDiamond;
            if(viewModel != null) {
               showDiamond = viewModel.showDiamond;
            } else {
               showDiamond = null;
            }

            this.updateRegistration(1, showDiamond);
            // A null field or null value unboxes to false, so the diamond count stays GONE.
            boolean show = ViewDataBinding.safeUnbox(showDiamond != null ? (Boolean)showDiamond.get() : null);
            if(showDiamondFlags != 0L) {
               dirtyFlags |= show ? 256L : 128L;
            }

            if(show) {
               diamondVisibility = 0;
            }
         } else {
            diamondVisibility = 0;
         }

         // 28 = bits 4, 8 and 16. For example, a user whose getDiamond() is 5 gives the resource
         // string formatted with 5; with no user, 0 is formatted.
         if((dirtyFlags & 28L) != 0L) {
            MutableLiveData userData;
            if(viewModel != null) {
               userData = viewModel.user;
            } else {
               userData = null;
            }

            // LiveData is observed only once a LifecycleOwner is set on this binding; without one,
            // user changes do not set bit 4, and the text updates only when another bit triggers
            // this branch.
            this.updateLiveDataRegistration(2, userData);
            if(userData != null) {
               user = (UserModel)userData.getValue();
            }

            int diamond = user != null ? user.getDiamond() : 0;
            diamondText = this.diamondView.getResources().getString(2131951847, Integer.valueOf(diamond));
         }
      } else {
         diamondText = null;
         subtitle = null;
         subtitleVisibility = 0;
      }

      // Only invalidateAll() sets bit 16, so the click listener is set on the first pass after
      // construction.
      if((16L & dirtyFlags) != 0L) {
         this.imageView.setOnClickListener(this.clickListener);
      }

      if((28L & dirtyFlags) != 0L) {
         BindingAdapters.setText(this.diamondView, diamondText);
      }

      if((dirtyFlags & 26L) != 0L) {
         this.diamondView.setVisibility(diamondVisibility);
      }

      // Visibility and text are applied together, so a subtitle change updates the text and
      // re-evaluates the empty check in the same pass.
      if((dirtyFlags & 25L) != 0L) {
         this.subtitleView.setVisibility(subtitleVisibility);
         BindingAdapters.setText(this.subtitleView, subtitle);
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
         this.pendingFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if(localFieldId != 0) {
         boolean changed = true;
         if(localFieldId != 1) {
            if(localFieldId != 2) {
               return false;
            }

            MutableLiveData userData = (MutableLiveData)object;
            // fieldId 0 is what a LiveData value change reports; any other id returns false
            // without queuing a rebind.
            if(fieldId == 0) {
               synchronized(this) {
                  this.pendingFlags |= 4L;
               }
            } else {
               changed = false;
            }

            return changed;
         }

         ObservableField showDiamond = (ObservableField)object;
         return this.onChangeShowDiamond(fieldId);
      }

      ObservableField subtitleField = (ObservableField)object;
      return this.onChangeSubtitle(fieldId);
   }

   @Override
   public final void setViewModel(UserProfileViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.pendingFlags |= 8L;
      }

      // 47 is the id setVariable() routes here; bit 8 hits masks 25, 26 and 28, so every bound
      // value is read again.
      this.notifyPropertyChanged(47);
      this.requestRebind();
   }

   public final boolean onChangeShowDiamond(int fieldId) {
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
      if (variableId == 47) {
         // The cast throws ClassCastException when the value given for id 47 is not a
         // UserProfileViewModel.
         setViewModel((UserProfileViewModel) variable);
         return true;
      }
      return false;
   }
}
