/*
 * Holds two text views and a public text field for a subclass to bind. The constructor only stores
 * the views and reports no observable fields, so assigning text alone refreshes nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {

  public String text;
  public final TextView firstView;
  public final TextView secondView;

  public TextPairBinding(
      final DataBindingComponent bindingComponent,
      final View root,
      final TextView textView,
      final TextView textView2
  ) {
    super(bindingComponent, root, 0);
    this.firstView = textView;
    this.secondView = textView2;
  }

}
