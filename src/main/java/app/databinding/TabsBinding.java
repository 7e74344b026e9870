package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.e_2;
import androidx.databinding.p_2;
import androidx.viewpager.widget.ViewPager;

import app.ranking.TabsViewModel;

import com.google.android.material.tabs.TabLayout;

/**
 * Abstract base for a tabbed screen: image view, tab strip and pager.
 */
public abstract class TabsBinding extends p_2 {
   /**
    * No setter is declared here.
    */
   public TabsViewModel viewModel;
   public final AppCompatImageView imageView;
   public final TabLayout tabLayout;
   public final ViewPager pager;

   public TabsBinding(e_2 bindingComponent, View root, AppCompatImageView imageView, TabLayout tabLayout, ViewPager pager) {
      super(0, root, bindingComponent);
      this.imageView = imageView;
      this.tabLayout = tabLayout;
      this.pager = pager;
   }
}
