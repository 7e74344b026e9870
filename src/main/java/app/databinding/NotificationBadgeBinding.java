/*
 * Abstract binding for a badge, a count text and an icon, tied to a BanViewModel item. getItem
 * returns the stored field, while setItem is abstract, so a concrete subclass must store the item
 * and rebind.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ban.BanViewModel;

import com.nex3z.notificationbadge.NotificationBadge;

public abstract class NotificationBadgeBinding extends androidx.databinding.ViewDataBinding {

  public BanViewModel mItem;

  public final NotificationBadge badgeView;

  public final TextView countText;

  public final AppCompatImageView iconView;

  public NotificationBadgeBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      NotificationBadge badgeView, TextView countText,
      AppCompatImageView iconView) {
    // Two observable slots, indices 0 and 1, are reserved for a subclass to register through
    // updateRegistration.
    super(_bindingComponent, _root, 2);
    this.badgeView = badgeView;
    this.countText = countText;
    this.iconView = iconView;
  }

  public abstract void setItem(BanViewModel item);

  public BanViewModel getItem() {
    return mItem;
  }
}
