/*
 * Holds the title view of an event result item and a public eventResult field that a subclass
 * reads when binding; with no setter, assigning the field alone triggers no rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jalbevan.giaibai.model.EventResultModel;

public abstract class EventResultBinding extends ViewDataBinding {

  public EventResultModel eventResult;
  public final TextView titleView;

  public EventResultBinding(
      final DataBindingComponent bindingComponent, final View root,
      final TextView textView
  ) {
    super(bindingComponent, root, 0);
    this.titleView = textView;
  }

}
