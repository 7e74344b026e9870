package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.e_2;
import androidx.databinding.p_2;

/**
 * Same shape as TitleDetailBinding: a text value and two views, written only by subclasses.
 */
public abstract class TextPairBinding extends p_2 {

  public String text;
  public final TextView firstView;
  public final TextView secondView;

  public TextPairBinding(
      final e_2 bindingComponent,
      final View root,
      final TextView textView,
      final TextView textView2
  ) {
    super(0, root, bindingComponent);
    this.firstView = textView;
    this.secondView = textView2;
  }

}
