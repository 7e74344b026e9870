/*
 * Base binding for a bottom sheet that holds an animation view, a tab strip and a pager, plus a
 * scan result view model field that a subclass binds.
 */
package app.databinding;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.jalbevan.giaibai.view.custom.BottomSheetViewPager;

import app.scan.result2.ScanResultViewModel;

public abstract class BottomSheetPagerBinding extends androidx.databinding.ViewDataBinding {
   public final LottieAnimationView animation;
   public final TabLayout tabLayout;
   public final BottomSheetViewPager viewPager;
   public ScanResultViewModel viewModel;

   public BottomSheetPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, LottieAnimationView animation, TabLayout tabLayout, BottomSheetViewPager viewPager) {
      // The 2 is the number of observable slots that subclasses may register through the data
      // binding base class.
      super(bindingComponent, root, 2);
      this.animation = animation;
      this.tabLayout = tabLayout;
      this.viewPager = viewPager;
   }
}
