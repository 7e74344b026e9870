package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.e_2;
import androidx.databinding.p_2;

import com.jalbevan.giaibai.model.GiftCodeModel;

/**
 * Base for GiftCodeItemBinding, which passes nameText from slot 4 and the container from root slot
 * 0.
 */
public abstract class GiftCodeBaseBinding extends p_2 {
  public static final int DEFAULT_FLAGS;

  /**
   * Read by the subclass's pass; null clears both texts and loads icon 0.
   */
  public GiftCodeModel mGiftCode;

  public final TextView nameText;

  public final LinearLayout container;

  static {
    DEFAULT_FLAGS = 0;
  }

  public GiftCodeBaseBinding(e_2 bindingComponent, View root, TextView nameText,
      LinearLayout container) {
    super(0, root, bindingComponent);
    this.nameText = nameText;
    this.container = container;
  }
}
