/*
 * Holds a title view, a detail view and a public text field that a subclass copies into a view.
 * The constructor stores both views and reports no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitleDetailBinding extends ViewDataBinding {

  public String text;
  public final TextView titleView;
  public final TextView detailView;

  public TitleDetailBinding(
      final DataBindingComponent bindingComponent,
      final View root,
      final TextView textView,
      final TextView textView2
  ) {
    super(bindingComponent, root, 0);
    this.titleView = textView;
    this.detailView = textView2;
  }

}
