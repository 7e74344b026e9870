/*
 * Holds one AppCompatTextView for a layout with no bound variables; the constructor stores it and
 * reports no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

  public final AppCompatTextView textView;

  public SingleTextBinding(
      final DataBindingComponent bindingComponent, final View root,
      final AppCompatTextView appCompatTextView
  ) {
    super(bindingComponent, root, 0);
    this.textView = appCompatTextView;
  }

}
