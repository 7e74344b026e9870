/*
 * Binds a redeemable ticket row with three outputs: a text formatted from the ticket's getTicket
 * value, a label formatted from its getDiamond value, and an alpha that dims the icon, card and
 * ticket text when points is below that cost. setPoints marks bit 0x1 and invalidateAll marks 0x4;
 * because the constructor calls invalidateAll, the first pass is a full one. executeBindings
 * recomputes the alpha whenever any of the low three bits is set. It rewrites the two texts only
 * for bit 0x2 or 0x4.
 */
package app.databinding;

import android.view.View;

import app.adapters.BindingAdapters;

import com.jalbevan.giaibai.model.RedeemableTicketModel;

public final class RedeemableTicketBinding extends androidx.databinding.ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final androidx.appcompat.widget.AppCompatImageView icon;

  public final android.widget.LinearLayout container;

  public final android.widget.LinearLayout card;

  public final android.widget.TextView diamondLabel;

  public final android.widget.TextView ticketText;

  /**
   * Assigning this directly sets no flag, so call invalidateAll afterwards to rebuild the texts
   * and alpha.
   */
  public RedeemableTicketModel ticket;

  /**
   * Use setPoints rather than writing the field. Only setPoints marks bit 0x1, notifies observers
   * and requests a rebind.
   */
  public int points;

  // 0x1: points changed, 0x4: full rebind
  public long pendingFlags = -1L;

  public RedeemableTicketBinding(View root) {
    // Slots 0 to 4 are read below as the container, icon, ticket text, card and diamond label.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, null));
  }

  private RedeemableTicketBinding(View root, Object[] bindings) {
    super(null, root, 0);
    this.icon = ((androidx.appcompat.widget.AppCompatImageView) bindings[1]);
    this.icon.setTag(null);
    this.container = ((android.widget.LinearLayout) bindings[0]);
    this.container.setTag(null);
    this.card = ((android.widget.LinearLayout) bindings[3]);
    this.card.setTag(null);
    this.diamondLabel = ((android.widget.TextView) bindings[4]);
    this.diamondLabel.setTag(null);
    this.ticketText = ((android.widget.TextView) bindings[2]);
    this.ticketText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        pendingFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (pendingFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * setVariable routes id 43 here, and notifyPropertyChanged uses the same id.
   */
  public final void setPoints(int Points) {
    this.points = Points;
    synchronized(this) {
        pendingFlags |= 0x1L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = pendingFlags;
        pendingFlags = 0;
    }
    String diamondLabelDiamondTextFormat = null;
    int points = this.points;
    java.lang.String ticketTextTicketTextFormat = null;
    boolean canRedeem = false;
    int ticketModelDiamond = 0;

    int ticketModelTicket = 0;
    float ticketTextAndroidAlphaIconAndroidAlphaCardAndroidAlpha = 0f;
    com.jalbevan.giaibai.model.RedeemableTicketModel ticket = this.ticket;

    if (((dirtyFlags & 0x7L) != 0)) {

        if ((dirtyFlags & 0x6L) != 0) {
            if (ticket != null) {
                ticketModelTicket = ticket.getTicket();
            }
            // If ticket is null, the count stays 0 and the resource is formatted with 0.
            ticketTextTicketTextFormat = ticketText.getResources().getString(2131951851, ticketModelTicket);
        }

        // The diamond cost is read on every pass, including a points-only pass, so the alpha is
        // compared against the current ticket.
        if (ticket != null) {
            ticketModelDiamond = ticket.getDiamond();
        }

        // The ticket can only be redeemed with enough points
        if (points >= ticketModelDiamond) {
            canRedeem = true;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            if (canRedeem) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }

        // With points 30 against a cost of 50, the alpha is 0.4. With no ticket the cost is 0, so
        // any points of 0 or more give 1.0.
        if (canRedeem) {
            ticketTextAndroidAlphaIconAndroidAlphaCardAndroidAlpha = 1.0f;
        } else {
            ticketTextAndroidAlphaIconAndroidAlphaCardAndroidAlpha = 0.4f;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            diamondLabelDiamondTextFormat = diamondLabel.getResources().getString(2131951848, ticketModelDiamond);
        }
    }

    // View.setAlpha needs API level 11, hence the build check. A points-only pass (0x1) still
    // reaches this block.
    if ((dirtyFlags & 0x7L) != 0 && androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
        icon.setAlpha(ticketTextAndroidAlphaIconAndroidAlphaCardAndroidAlpha);
        card.setAlpha(ticketTextAndroidAlphaIconAndroidAlphaCardAndroidAlpha);
        ticketText.setAlpha(ticketTextAndroidAlphaIconAndroidAlphaCardAndroidAlpha);
    }
    // A setPoints call alone leaves both labels as they were.
    if ((dirtyFlags & 0x6L) != 0) {
        BindingAdapters.setText(this.diamondLabel, diamondLabelDiamondTextFormat);
        BindingAdapters.setText(this.ticketText, ticketTextTicketTextFormat);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Unboxing a null variable for this id throws; any other id returns false.
    if (variableId == 43) {
      setPoints((Integer) variable);
      return true;
    }
    return false;
  }

  /** Inflates item_redeemable_ticket through the app's binding mapper. */
  public static RedeemableTicketBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalbevan.giaibai.R.layout.item_redeemable_ticket, parent, attachToParent);
  }
}
