package app.adapters;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** The text adapters the bindings call: set a text only when it changed, and report edits back. */
public final class BindingAdapters {
  private BindingAdapters() {}

  public static void setText(TextView view, CharSequence text) {
    TextViewBindingAdapter.setText(view, text);
  }

  public static void bindText(TextView view, CharSequence text) {
    TextViewBindingAdapter.setText(view, text);
  }

  public static void setTextValue(TextView view, CharSequence text) {
    TextViewBindingAdapter.setText(view, text);
  }

  public static void setTextWatcher(TextView view, InverseBindingListener textAttrChanged) {
    TextViewBindingAdapter.setTextWatcher(view, null, null, null, textAttrChanged);
  }
}
