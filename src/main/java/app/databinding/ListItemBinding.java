package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of a list row layout, as its view holder holds it. */
public abstract class ListItemBinding extends ViewDataBinding {
  protected ListItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
