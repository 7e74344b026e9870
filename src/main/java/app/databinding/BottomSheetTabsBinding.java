package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.e_2;
import androidx.databinding.p_2;
import com.google.android.material.tabs.TabLayout;
import com.jalbevan.giaibai.view.custom.BottomSheetViewPager;

/**
 * Holds a close button, a tab strip and a pager, with no bound variables. The constructor only
 * stores the views.
 */
public abstract class BottomSheetTabsBinding extends p_2 {

  public final AppCompatImageView closeButton;
  public final TabLayout tabLayout;
  public final BottomSheetViewPager pager;

  public BottomSheetTabsBinding(
      final e_2 bindingComponent, final View root,
      final AppCompatImageView appCompatImageView, final TabLayout tabLayout,
      final BottomSheetViewPager bottomSheetViewPager
  ) {
    super(0, root, bindingComponent);
    this.closeButton = appCompatImageView;
    this.tabLayout = tabLayout;
    this.pager = bottomSheetViewPager;
  }

}
