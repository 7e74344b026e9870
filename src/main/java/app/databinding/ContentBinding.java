/*
 * Abstract binding for a layout with one content view. It holds a LoginViewModel that
 * setViewModel() stores before scheduling a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.login.LoginViewModel;

public abstract class ContentBinding extends ViewDataBinding {
  public LoginViewModel mController;

  public final View contentView;

  public ContentBinding(DataBindingComponent bindingComponent, View root, View contentView) {
    // No observable slots are reserved at this level.
    super(bindingComponent, root, 0);
    this.contentView = contentView;
  }

  public LoginViewModel getController() {
    return mController;
  }

  /**
   * Sets no dirty bit; what the scheduled pass reads depends on the subclass's executeBindings().
   */
  public void setViewModel(LoginViewModel viewModel) {
    mController = viewModel;
    requestRebind();
  }
}
