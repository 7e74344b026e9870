/*
 * Abstract binding for a list screen with a shimmer placeholder, a RecyclerView, title and empty
 * texts, an icon, a container and a footer. It also holds an AdViewModel field whose abstract
 * setter is setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads3.AdViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBinding extends androidx.databinding.ViewDataBinding {
  public final LinearLayout container;

  public final TextView emptyText;

  public final LinearLayout footer;

  public final ImageView icon;

  public final RecyclerView list;

  public AdViewModel model;

  public final ShimmerFrameLayout shimmer;

  public final TextView titleText;

  /**
   * The two TextViews, emptyText first and titleText last, are matched by position, so swapping
   * them still compiles.
   */
  public ShimmerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      TextView emptyText_, LinearLayout container_,
      ImageView icon_, LinearLayout footer_,
      RecyclerView list_,
      ShimmerFrameLayout shimmer_, TextView titleText_) {
    // Five observable local fields.
    super(bindingComponent, root, 5);
    this.container = container_;
    this.emptyText = emptyText_;
    this.footer = footer_;
    this.icon = icon_;
    this.list = list_;
    this.shimmer = shimmer_;
    this.titleText = titleText_;
  }

  public abstract void setModel(AdViewModel model);
}
