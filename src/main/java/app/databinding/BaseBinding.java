/*
 * Abstract binding base whose constructor takes an observable-slot count, the root view and a
 * component, and hands them to ViewDataBinding in its own order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
  }

  public BaseBinding(int localFieldCount, View root, Object bindingComponent) {
    super(bindingComponent, root, localFieldCount);
  }
}
