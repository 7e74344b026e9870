package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.e_2;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import app.report.UserBanViewModel;

/**
 * Holds title, subtitle, avatar and list views for a UserBanViewModel.
 */
public abstract class SectionBinding extends p_2 {
  public UserBanViewModel mViewModel;

  public final TextView titleText;

  public final TextView subtitleText;

  public final AppCompatImageView avatar;

  public final RecyclerView recycler;

  public SectionBinding(e_2 bindingComponent, View root, TextView titleText,
      TextView subtitleText, AppCompatImageView avatar, RecyclerView recycler) {
    // Declares six local fields, more than any other binding here.
    super(6, root, bindingComponent);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.avatar = avatar;
    this.recycler = recycler;
  }
}
