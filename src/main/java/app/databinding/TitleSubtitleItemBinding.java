package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Same fields as TitleSubtitleBinding. text starts null and is public for callers to set.
 */
public abstract class TitleSubtitleItemBinding extends androidx.databinding.p_2 {
   public final TextView subtitle;
   public final TextView title;
   public String text;

   public TitleSubtitleItemBinding(androidx.databinding.e_2 bindingComponent, View root, TextView subtitle, TextView title) {
      super(0, root, bindingComponent);
      this.subtitle = subtitle;
      this.title = title;
   }
}
