/*
 * Abstract binding over a single LinearLayout that hands the layout to IncludeLoadingBinding. It
 * also keeps the layout in its own rootLayout field, which getCloseButton returns unchanged.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;

public abstract class LinearContainerBinding extends IncludeLoadingBinding {

  public final LinearLayout rootLayout;

  public LinearContainerBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, 0, rootLayout);
    this.rootLayout = rootLayout;
  }

  /** The included row, tapped to close the screen it heads. */
  public LinearLayout getCloseButton() {
    return rootLayout;
  }
}
