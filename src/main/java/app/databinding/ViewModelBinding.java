package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.tab.TabViewModel;

/**
 * Base for bindings driven by a TabViewModel; subclasses implement its setter.
 */
public abstract class ViewModelBinding extends ViewDataBinding {
  public TabViewModel mViewModel;

  public abstract void setViewModel(TabViewModel viewModel);

  public ViewModelBinding(int localFieldCount, View root, Object bindingComponent) {
    super(bindingComponent, root, localFieldCount);
  }
}
