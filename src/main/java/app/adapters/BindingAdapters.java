package app.adapters;

import android.widget.TextView;

/**
 * Binding adapters that the generated bindings call to write their views.
 */
public final class BindingAdapters {
  private BindingAdapters() {}

  /** Writes text into the view unless it already shows the same characters. */
  public static void setText(TextView view, CharSequence text) {
    CharSequence old = view.getText();
    if (text == old || (text == null && old.length() == 0)) {
      return;
    }
    if (text != null && old != null && text.toString().contentEquals(old)) {
      return;
    }
    view.setText(text);
  }
}
