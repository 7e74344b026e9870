/*
 * Base binding for a tab strip above a pager, with a header view and a ScanViewModel field that
 * subclasses such as ProfileTabBinding2 bind.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.scan.ScanViewModel;

public abstract class TabPagerBinding2 extends androidx.databinding.ViewDataBinding {
   public final View tabHeader;
   public final TabLayout tabLayout;
   public final ViewPager viewPager;
   public ScanViewModel viewModel;

   public TabPagerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, View tabHeader, TabLayout tabLayout, ViewPager viewPager) {
      // Three observable slots, which ProfileTabBinding2 fills with ids 0, 1 and 2.
      super(bindingComponent, root, 3);
      this.tabHeader = tabHeader;
      this.tabLayout = tabLayout;
      this.viewPager = viewPager;
   }

  /** Inflates fragment_scan_result_inbook through the app's binding mapper. */
  public static TabPagerBinding2 inflate(android.view.LayoutInflater inflater) {
    // There is no parent and nothing is attached, so the caller places the returned root itself.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalbevan.giaibai.R.layout.fragment_scan_result_inbook, null, false);
  }
}
