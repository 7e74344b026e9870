package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.e_2;
import androidx.databinding.p_2;

/**
 * Holds a single text view and no bound variables.
 */
public abstract class SingleTextBinding extends p_2 {

  public final AppCompatTextView textView;

  public SingleTextBinding(
      final e_2 bindingComponent, final View root,
      final AppCompatTextView appCompatTextView
  ) {
    super(0, root, bindingComponent);
    this.textView = appCompatTextView;
  }

}
