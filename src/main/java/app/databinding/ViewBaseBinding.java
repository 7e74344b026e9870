/*
 * Base for the id-mapped bindings; it reorders its arguments into ViewDataBinding's component,
 * root, field-count order.
 */
package app.databinding;

import android.view.View;

public abstract class ViewBaseBinding extends androidx.databinding.ViewDataBinding {
  public ViewBaseBinding(int localFieldId, View root, Object bindingComponent) {
    super(bindingComponent, root, localFieldId);
  }
}
