/*
 * Abstract binding holding a title text and a WebView, with no observed local fields; subclasses
 * implement the binding calls.
 */
package app.databinding;

import android.view.View;

public abstract class WebBaseBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.TextView title;

  public final android.webkit.WebView webView;

  public WebBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      android.widget.TextView title, android.webkit.WebView webView) {
    super(bindingComponent, root, 0);
    this.title = title;
    this.webView = webView;
  }
}
