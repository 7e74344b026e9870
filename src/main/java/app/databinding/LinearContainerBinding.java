package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Abstract holder for a single LinearLayout root. It declares no rebind logic.
 */
public abstract class LinearContainerBinding extends androidx.databinding.p_2 {

  public final LinearLayout rootLayout;

  public LinearContainerBinding(androidx.databinding.e_2 _bindingComponent, View _root,
      LinearLayout rootLayout) {
    super(0, _root, _bindingComponent);
    this.rootLayout = rootLayout;
  }
}
