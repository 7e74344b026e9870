package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbevan.giaibai.model.ActivityHistoryModel;

/**
 * Abstract base for a history row. It holds the title and detail text views; subclasses read the
 * model field.
 */
public abstract class HistoryItemBinding extends ViewDataBinding {
   public ActivityHistoryModel model;
   public final TextView titleView;
   public final TextView detailView;

   public HistoryItemBinding(DataBindingComponent bindingComponent, View view, TextView titleView, TextView detailView) {
      // Subclasses declare no watched fields, so p() in the one shown returns false.
      super(bindingComponent, view, 0);
      this.titleView = titleView;
      this.detailView = detailView;
   }
}
