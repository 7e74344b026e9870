/*
 * Abstract binding holding a title, a subtitle, an avatar image and a list, plus a
 * UserBanViewModel field for subclasses to read.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.report.UserBanViewModel;

public abstract class SectionBinding extends ViewDataBinding {
  public UserBanViewModel mViewModel;

  public final TextView titleText;

  public final TextView subtitleText;

  public final AppCompatImageView avatar;

  public final RecyclerView recycler;

  public SectionBinding(DataBindingComponent bindingComponent, View root, TextView titleText,
      TextView subtitleText, AppCompatImageView avatar, RecyclerView recycler) {
    // Six observable slots, indices 0 to 5, are reserved for subclass registrations, although this
    // class registers none itself.
    super(bindingComponent, root, 6);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.avatar = avatar;
    this.recycler = recycler;
  }
}
