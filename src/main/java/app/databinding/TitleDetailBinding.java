package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.e_2;
import androidx.databinding.p_2;

/**
 * Holds a text value and two text views. Subclasses decide which view receives the text.
 */
public abstract class TitleDetailBinding extends p_2 {

  public String text;
  public final TextView titleView;
  public final TextView detailView;

  public TitleDetailBinding(
      final e_2 bindingComponent,
      final View root,
      final TextView textView,
      final TextView textView2
  ) {
    super(0, root, bindingComponent);
    this.titleView = textView;
    this.detailView = textView2;
  }

}
