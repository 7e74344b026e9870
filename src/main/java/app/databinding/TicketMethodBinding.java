/*
 * Binds a TicketMethodModel and a selected flag to a row with an action button, a photo, a title
 * and a detail text. setSelected sets bit 0x1, invalidateAll sets 0x4 and setTicketMethod sets
 * every bit, and each then requests a rebind. executeBindings recomputes the button's background
 * and text whenever any of the three low bits is set. It reloads the photo, title and detail only
 * for bits 0x2 or 0x4, so a selection change on its own leaves them as they were.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalbevan.giaibai.model.TicketMethodEnum;
import com.jalbevan.giaibai.model.TicketMethodModel;

import app.adapters.BindingAdapters;
import app.support.DrawableUtils;
import app.support.ViewBindingsKt;

public final class TicketMethodBinding extends androidx.databinding.ViewDataBinding {

  public static final int sViewsWithIdsCount;

  static {
    sViewsWithIdsCount = 0;
  }

  public Boolean mSelected;

  public TicketMethodModel mTicketMethod;

  public final TextView actionButton;

  public final LinearLayout container;

  public long mDirtyFlags;

  public final AppCompatImageView photoView;

  public final TextView titleView;

  public final TextView detailView;

  public TicketMethodBinding(View root) {
    // mapBindings returns five slots: the container at 0, then the photo, title, detail and action
    // button at 1 to 4.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, null));
  }

  // the views are looked up before the super constructor runs
  private TicketMethodBinding(View root, Object[] bindings) {
    super(null, root, 0);
    this.actionButton = (TextView) bindings[4];
    this.container = (LinearLayout) bindings[0];
    // The -1 is overwritten with 4 by invalidateAll at the end of the constructor.
    mDirtyFlags = -1L;
    this.actionButton.setTag(null);
    this.container.setTag(null);
    this.photoView = (AppCompatImageView) bindings[1];
    this.photoView.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    this.detailView = (TextView) bindings[3];
    this.detailView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public final void setSelected(Boolean selected) {
    this.mSelected = selected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    requestRebind();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Boolean selected = mSelected;
    TicketMethodModel ticketMethod = mTicketMethod;
    int selectedMethodPhoto = 0;
    Drawable actionButtonBackground = null;
    long buttonFlags = dirtyFlags & 0x7L;
    String selectedMethodTittle;
    String selectedMethodDetail;
    String selectedMethodTitle;
    if (buttonFlags != 0L) {
      // A null selected flag counts as false when the model is asked for the button text and
      // color.
      boolean selectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selected);
      boolean grayButton;
      if (ticketMethod != null) {
        // The button text comes from the model's getTittle, while titleView gets the method's
        // getTitle; the two are separate values.
        selectedMethodTittle = ticketMethod.getTittle(selectedBoolean);
        grayButton = ticketMethod.isGrayButton(selectedBoolean);
      } else {
        selectedMethodTittle = null;
        // Without a model, the button gets null text and the non-gray background.
        grayButton = false;
      }
      if (buttonFlags != 0L) {
        dirtyFlags |= grayButton ? 0x10L : 0x8L;
      }
      Context context;
      int drawableId;
      if (grayButton) {
        context = actionButton.getContext();
        drawableId = 2131231311;
      } else {
        context = actionButton.getContext();
        drawableId = 2131231300;
      }
      actionButtonBackground = DrawableUtils.getDrawable(context, drawableId);
      if ((dirtyFlags & 0x6L) != 0L) {
        int value;
        TicketMethodEnum selectedMethod;
        if (ticketMethod != null) {
          value = ticketMethod.getValue();
          selectedMethod = ticketMethod.getMethod();
        } else {
          selectedMethod = null;
          value = 0;
        }
        // With no model, or with a model whose method is null, the title and detail become null
        // and the photo id stays 0.
        if (selectedMethod != null) {
          selectedMethodTitle = selectedMethod.getTitle();
          selectedMethodPhoto = selectedMethod.getPhoto();
          // The detail text is built by the method from the model's numeric value.
          selectedMethodDetail = selectedMethod.getDetail(value);
        } else {
          selectedMethodDetail = null;
          selectedMethodTitle = null;
        }
      } else {
        selectedMethodDetail = null;
        selectedMethodTitle = null;
      }
    } else {
      selectedMethodTitle = null;
      selectedMethodDetail = null;
      selectedMethodTittle = null;
    }
    if ((dirtyFlags & 0x7L) != 0L) {
      this.actionButton.setBackground(actionButtonBackground);
      BindingAdapters.setText(this.actionButton, selectedMethodTittle);
    }
    if ((dirtyFlags & 0x6L) != 0L) {
      ViewBindingsKt.loadImageResource(this.photoView, selectedMethodPhoto);
      BindingAdapters.setText(this.titleView, selectedMethodTitle);
      BindingAdapters.setText(this.detailView, selectedMethodDetail);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only id 20 is routed; the ticket method must be set through setTicketMethod, which sends no
    // property-change notice.
    if (variableId == 20) {
      setSelected((Boolean) variable);
      return true;
    }
    return false;
  }

  public com.jalbevan.giaibai.model.TicketMethodModel getTicketMethod() {
    return mTicketMethod;
  }

  public void setTicketMethod(com.jalbevan.giaibai.model.TicketMethodModel value) {
    this.mTicketMethod = value;
    synchronized(this) {
      // Assigning -1 sets all bits, so the next pass recomputes the button, photo, title and
      // detail together.
      mDirtyFlags = -1L;
    }
    requestRebind();
  }
}
