/*
 * Base binding with a title text view, a subtitle text view and a string field that a subclass
 * shows.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TitleSubtitleBinding extends androidx.databinding.ViewDataBinding {
   public final TextView subtitle;
   public final TextView title;
   public String text;

   public TitleSubtitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView subtitle, TextView title) {
      // Zero observable slots, since only a plain string is bound.
      super(bindingComponent, root, 0);
      this.subtitle = subtitle;
      this.title = title;
   }
}
