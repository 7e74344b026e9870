/*
 * Abstract binding for a scan row with a thumbnail, a title and a code text, plus the ScanModel
 * being shown. setItem stores the model and calls invalidateAll, which the concrete subclass
 * implements. Assigning through setItem is therefore what schedules the rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbevan.giaibai.model.ScanModel;

public abstract class ScanItemBaseBinding extends androidx.databinding.ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final TextView code;

  public ScanModel scan;

  public final ImageView thumbnail;

  public final TextView title;

  public ScanItemBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      ImageView thumbnail_, TextView title_, TextView code_) {
    // No observable local fields.
    super(bindingComponent, root, 0);
    this.code = code_;
    this.thumbnail = thumbnail_;
    this.title = title_;
  }

  public final ImageView getIvThumbnail() { return thumbnail; }
  public final TextView getTvPage() { return code; }
  public final ScanModel getItem() { return scan; }
  public final void setItem(ScanModel item) {
    this.scan = item;
    invalidateAll();
  }
}
