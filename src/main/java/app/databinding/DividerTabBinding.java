/*
 * Abstract binding that only stores a divider view, a tab strip and a view pager for subclasses
 * and callers; it has no model field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class DividerTabBinding extends ViewDataBinding {
  public final View divider;

  public final TabLayout tabs;

  public final ViewPager pager;

  public DividerTabBinding(DataBindingComponent bindingComponent, View root, View divider, TabLayout tabs,
      ViewPager pager) {
    // Zero observable slots, so nothing here is watched for changes.
    super(bindingComponent, root, 0);
    this.divider = divider;
    this.tabs = tabs;
    this.pager = pager;
  }
}
