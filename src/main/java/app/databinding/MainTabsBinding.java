/*
 * Base for the main tabbed screen's binding: it keeps the views a subclass maps from the layout,
 * plus a PickViewModel field to bind. The toolbar is held as its own nested LinearContainerBinding
 * rather than as a plain view, so its bindings run as a separate object.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.pick.PickViewModel;

import com.google.android.material.tabs.TabLayout;

public abstract class MainTabsBinding extends ViewDataBinding {
   public PickViewModel viewModel;
   public final TextView badgeView;
   public final FrameLayout container;
   public final AppCompatImageView iconView;
   public final LinearContainerBinding toolbar;
   public final View divider;
   public final LinearLayout tabContainer;
   public final TabLayout tabLayout;
   public final TextView titleView;
   public final ViewPager pager;

   public MainTabsBinding(DataBindingComponent bindingComponent, View root, TextView badgeView, FrameLayout container, AppCompatImageView iconView, LinearContainerBinding toolbar, View divider, LinearLayout tabContainer, TabLayout tabLayout, TextView titleView, ViewPager pager) {
      // The 5 gives the subclass five observed-field slots, indexed 0 to 4, for use with
      // updateRegistration() and onFieldChange().
      super(bindingComponent, root, 5);
      this.badgeView = badgeView;
      this.container = container;
      this.iconView = iconView;
      this.toolbar = toolbar;
      this.divider = divider;
      this.tabContainer = tabContainer;
      this.tabLayout = tabLayout;
      this.titleView = titleView;
      this.pager = pager;
   }
}
