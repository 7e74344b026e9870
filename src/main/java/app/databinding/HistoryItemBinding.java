package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.e_2;
import androidx.databinding.p_2;

import com.jalbevan.giaibai.model.ActivityHistoryModel;

/**
 * Abstract base for a history row. It holds the title and detail text views; subclasses read the
 * model field.
 */
public abstract class HistoryItemBinding extends p_2 {
   public ActivityHistoryModel model;
   public final TextView titleView;
   public final TextView detailView;

   public HistoryItemBinding(e_2 bindingComponent, View view, TextView titleView, TextView detailView) {
      // Subclasses declare no watched fields, so p() in the one shown returns false.
      super(0, view, bindingComponent);
      this.titleView = titleView;
      this.detailView = detailView;
   }
}
