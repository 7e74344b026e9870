/*
 * Holds the close button, tab strip and pager of a tabbed bottom sheet as final fields, with no
 * bound variables. The constructor stores the three views and reports no observable fields to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;
import com.jalbevan.giaibai.view.custom.BottomSheetViewPager;

public abstract class BottomSheetTabsBinding extends ViewDataBinding {

  public final AppCompatImageView closeButton;
  public final TabLayout tabLayout;
  public final BottomSheetViewPager pager;

  public BottomSheetTabsBinding(
      final DataBindingComponent bindingComponent, final View root,
      final AppCompatImageView appCompatImageView, final TabLayout tabLayout,
      final BottomSheetViewPager bottomSheetViewPager
  ) {
    super(bindingComponent, root, 0);
    this.closeButton = appCompatImageView;
    this.tabLayout = tabLayout;
    this.pager = bottomSheetViewPager;
  }

}
