package app.databinding;

import android.view.View;

import androidx.databinding.e_2;
import androidx.databinding.p_2;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Divider, tabs and pager, with no bound model and no local fields.
 */
public abstract class DividerTabBinding extends p_2 {
  public final View divider;

  public final TabLayout tabs;

  public final ViewPager pager;

  public DividerTabBinding(e_2 bindingComponent, View root, View divider, TabLayout tabs,
      ViewPager pager) {
    super(0, root, bindingComponent);
    this.divider = divider;
    this.tabs = tabs;
    this.pager = pager;
  }
}
