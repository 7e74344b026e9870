package app.databinding;

import android.view.View;

/**
 * Passes its three arguments straight through and adds no views or variables.
 */
public abstract class ViewBaseBinding extends androidx.databinding.p_2 {
  public ViewBaseBinding(int localFieldId, View root, Object bindingComponent) {
    super(localFieldId, root, bindingComponent);
  }
}
