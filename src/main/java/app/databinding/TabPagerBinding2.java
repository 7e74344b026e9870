package app.databinding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.scan.ScanViewModel;

public abstract class TabPagerBinding2 extends androidx.databinding.p_2 {
   public final View tabHeader;
   public final TabLayout tabLayout;
   public final ViewPager viewPager;
   public ScanViewModel viewModel;

   public TabPagerBinding2(androidx.databinding.e_2 bindingComponent, View root, View tabHeader, TabLayout tabLayout, ViewPager viewPager) {
      // The 3 matches the three observed slots, 0 to 2, that ProfileTabBinding2 handles in p().
      super(3, root, bindingComponent);
      this.tabHeader = tabHeader;
      this.tabLayout = tabLayout;
      this.viewPager = viewPager;
   }
}
