package app.databinding;

import android.view.View;

import androidx.databinding.e_2;
import androidx.databinding.p_2;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ranking.PageViewModel;

/**
 * Tabs and a view pager bound to a PageViewModel; subclasses implement setViewModel.
 */
public abstract class TabPagerBinding extends p_2 {
  public PageViewModel mViewModel;

  public final TabLayout tabs;

  public final ViewPager pager;

  public TabPagerBinding(e_2 bindingComponent, View root, TabLayout tabs, ViewPager pager) {
    super(0, root, bindingComponent);
    this.tabs = tabs;
    this.pager = pager;
  }

  public abstract void setViewModel(PageViewModel viewModel);
}
