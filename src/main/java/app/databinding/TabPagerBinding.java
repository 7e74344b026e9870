/*
 * Abstract binding that stores a tab strip and a view pager, and declares setViewModel() so
 * subclasses accept a PageViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ranking.PageViewModel;

public abstract class TabPagerBinding extends ViewDataBinding {
  public PageViewModel mViewModel;

  public final TabLayout tabs;

  public final ViewPager pager;

  public TabPagerBinding(DataBindingComponent bindingComponent, View root, TabLayout tabs, ViewPager pager) {
    // No observable slots are reserved, so nothing here is watched for changes.
    super(bindingComponent, root, 0);
    this.tabs = tabs;
    this.pager = pager;
  }

  public abstract void setViewModel(PageViewModel viewModel);
}
