package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.e_2;
import androidx.databinding.p_2;
import com.jalbevan.giaibai.model.EventResultModel;

/**
 * Holds one EventResultModel. Subclasses choose which views show its fields.
 */
public abstract class EventResultBinding extends p_2 {

  public EventResultModel eventResult;
  public final TextView titleView;

  public EventResultBinding(
      final e_2 bindingComponent, final View root,
      final TextView textView
  ) {
    super(0, root, bindingComponent);
    this.titleView = textView;
  }

}
