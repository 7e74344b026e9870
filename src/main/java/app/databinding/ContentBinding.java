package app.databinding;

import android.view.View;

import androidx.databinding.e_2;
import androidx.databinding.p_2;

import app.login.LoginViewModel;

/**
 * Holds one content view and a LoginViewModel controller.
 */
public abstract class ContentBinding extends p_2 {
  public LoginViewModel mController;

  public final View contentView;

  public ContentBinding(e_2 bindingComponent, View root, View contentView) {
    // This layout declares no local fields.
    super(0, root, bindingComponent);
    this.contentView = contentView;
  }
}
