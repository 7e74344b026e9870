/*
 * Base for a tabbed screen binding that holds an image view, a TabLayout, a ViewPager and a
 * TabsViewModel field. The 0 passed to the ViewDataBinding constructor gives it no observed-field
 * slots.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.ranking.TabsViewModel;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding extends ViewDataBinding {
   public TabsViewModel viewModel;
   public final AppCompatImageView imageView;
   public final TabLayout tabLayout;
   public final ViewPager pager;

   public TabsBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView imageView, TabLayout tabLayout, ViewPager pager) {
      super(bindingComponent, root, 0);
      this.imageView = imageView;
      this.tabLayout = tabLayout;
      this.pager = pager;
   }
}
