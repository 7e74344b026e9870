/*
 * Binds a promo code form to a PromoCodeViewModel: an input field, a status text and two buttons.
 * Changes to the observed promoCode field and the user LiveData raise dirty bits through
 * onFieldChange. executeBindings re-registers both observables and updates the input text, the
 * clear button's alpha and the status text; a full rebind also attaches the click listeners and
 * the text watcher. Clicks come back through onClick with the id each ClickListener2 was built
 * with, and are passed on to the view model's view.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.jalbevan.giaibai.model.UserModel;

import app.adapters.BindingAdapters;
import app.rx.functions.CompositeHandler;
import callback.ClickHandler;
import callback.ClickListener2;
import promocode.PromoCodeViewModel;

public final class SearchInputBinding extends androidx.databinding.ViewDataBinding implements ClickHandler {

   public final AppCompatTextView actionButton;
   public final ClickListener2 firstClickListener;
   public final ClickListener2 secondClickListener;
   public final EditText inputField;
   /**
    * This field has no initialiser, so it is 0 until the constructor sets -1 and invalidateAll()
    * then sets 16 (bit 0x10).
    */
   public long mDirtyFlags;
   public final CompositeHandler textWatcher;
   public final AppCompatTextView clearButton;
   public final TextView statusText;
   public PromoCodeViewModel viewModel;


   public SearchInputBinding(View root) {
      // Two observable slots: 0 for promoCode and 1 for user, as registered in executeBindings().
      super(null, root, 2);
      // Five slots: 0 is the root LinearLayout, 1 the input field, 2 the status text, 3 the action
      // button and 4 the clear button.
      Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, null);
      AppCompatTextView actionButton = (AppCompatTextView)bindings[3];
      EditText inputField = (EditText)bindings[1];
      this.actionButton = actionButton;
      this.inputField = inputField;
      // Built with this binding and kind 23; the same object is attached to the input field on a
      // full rebind.
      this.textWatcher = new CompositeHandler(this, 23);
      this.mDirtyFlags = -1L;
      this.actionButton.setTag((Object)null);
      this.inputField.setTag((Object)null);
      LinearLayout container = (LinearLayout)bindings[0];
      container.setTag((Object)null);
      TextView statusText = (TextView)bindings[2];
      this.statusText = statusText;
      this.statusText.setTag((Object)null);
      AppCompatTextView clearButton = (AppCompatTextView)bindings[4];
      this.clearButton = clearButton;
      this.clearButton.setTag((Object)null);
      this.setRootTag(root);
      // The id given here is what onClick receives: id 1 comes from firstClickListener on the
      // action button, and id 2 from secondClickListener on the clear button.
      this.secondClickListener = new ClickListener2(this, 2);
      this.firstClickListener = new ClickListener2(this, 1);
      this.invalidateAll();
   }

   // Marks every binding as dirty and schedules a rebind.
   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 16L;
      }

      this.requestRebind();
   }

   // Tells whether a rebind is still pending.
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean handled;
      // Slot 0 is the promo code field and slot 1 the user LiveData; any other slot returns false.
      switch(localFieldId) {
      case 0:
         androidx.databinding.ObservableField promoCode = (androidx.databinding.ObservableField)object;
         handled = this.onInputChanged(fieldId);
         break;
      case 1:
         androidx.lifecycle.MutableLiveData user = (androidx.lifecycle.MutableLiveData)object;
         handled = this.onStatusChanged(fieldId);
         break;
      default:
         handled = false;
      }

      return handled;
   }

   public final boolean onInputChanged(int fieldId) {
      // Only fieldId 0 marks bit 1; any other id leaves the flags alone and returns false.
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   private boolean onStatusChanged(int fieldId) {
      boolean handled = false;
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            handled = true;
         }
      }
      return handled;
   }

   @Override
   public final void onClick(int id, View view) {
      PromoCodeViewModel viewModel;
      // Id 1 calls clearInput() and id 2 calls submitPromoCode() on the view model's view; with a
      // null view model the click is dropped.
      switch(id) {
      case 1:
         viewModel = this.viewModel;
         if(viewModel != null) {
            viewModel.getView().clearInput();
            return;
         }
         break;
      case 2:
         viewModel = this.viewModel;
         if(viewModel != null) {
            viewModel.getView().submitPromoCode();
            return;
         }
      }

   }

   // Binds the code input, the button alpha and the remaining invite time text.
   @Override
   protected final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      PromoCodeViewModel viewModel = this.viewModel;
      String code = null;
      String inviteText = null;
      float buttonAlpha = 0.0F;
      if ((0x1bL & dirtyFlags) != 0L) {
         // 0x19 is the code bit 0x1 combined with 0x8 and the full-rebind bit 0x10; 0x1a below is
         // the user bit 0x2 combined with the same two.
         long codeDirtyFlags = dirtyFlags & 0x19L;
         if (codeDirtyFlags != 0L) {
            androidx.databinding.ObservableField promoCode;
            if (viewModel != null) {
               promoCode = viewModel.promoCode;
            } else {
               promoCode = null;
            }
            this.updateRegistration(0, promoCode);
            if (promoCode != null) {
               code = (String) promoCode.get();
            }
            boolean empty;
            // A null code counts as not empty. For example, "" gives bit 32 and alpha 0.5, while
            // "ABC" or null gives bit 64 and alpha 1.0.
            if (code != null) {
               empty = code.isEmpty();
            } else {
               empty = false;
            }
            if (codeDirtyFlags != 0L) {
               dirtyFlags |= !empty ? 64L : 32L;
            }
            // The button looks disabled while no code is typed.
            buttonAlpha = !empty ? 1.0F : 0.5F;
         }
         if ((dirtyFlags & 0x1aL) != 0L) {
            androidx.lifecycle.MutableLiveData user;
            if (viewModel != null) {
               user = viewModel.user;
            } else {
               user = null;
            }
            this.updateLiveDataRegistration(1, user);
            UserModel model;
            if (user != null) {
               model = (UserModel) user.getValue();
            } else {
               model = null;
            }
            String timeInviteRemain = null;
            if (model != null) {
               timeInviteRemain = model.getTimeInviteRemain();
            }
            // When there is no user LiveData or no value in it, null is passed as the format
            // argument.
            inviteText = this.statusText.getResources().getString(2131952050, timeInviteRemain);
         }
      }
      // Only a full rebind (0x10) attaches the listeners and the text watcher, so later field
      // changes do not attach them again.
      if ((0x10L & dirtyFlags) != 0L) {
         this.actionButton.setOnClickListener(this.firstClickListener);
         BindingAdapters.setTextWatcher(this.inputField, this.textWatcher);
         this.clearButton.setOnClickListener(this.secondClickListener);
      }
      if ((dirtyFlags & 0x19L) != 0L) {
         BindingAdapters.setText(this.inputField, code);
         // View.setAlpha exists only from API level 11, hence the check.
         if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
            this.clearButton.setAlpha(buttonAlpha);
         }
      }
      if ((dirtyFlags & 0x1aL) != 0L) {
         BindingAdapters.setText(this.statusText, inviteText);
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // No variable id is accepted; the view model is read from the public viewModel field.
      return false;
   }

   /** The text field the change listener reads (kind 23 of CompositeHandler). */
   public EditText getInput() {
      return inputField;
   }

   /**
    * Returns the current view model, which is null until one is assigned.
    */
   public PromoCodeViewModel getModel() {
      return viewModel;
   }
}
