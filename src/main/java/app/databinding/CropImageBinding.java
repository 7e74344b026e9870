/*
 * Abstract holder for a crop view, two images and a label; the constructor stores them and watches
 * no data.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.isseiaoki.simplecropview.CropImageView;

public abstract class CropImageBinding extends androidx.databinding.ViewDataBinding {

  public final CropImageView cropView;

  public final AppCompatImageView firstImage;

  public final TextView labelView;

  public final AppCompatImageView secondImage;

  public CropImageBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      CropImageView cropView, AppCompatImageView firstImage, TextView labelView,
      AppCompatImageView secondImage) {
    // Zero reserves no observable slots, so no field listener can be registered for these views.
    super(_bindingComponent, _root, 0);
    this.cropView = cropView;
    this.firstImage = firstImage;
    this.labelView = labelView;
    this.secondImage = secondImage;
  }
}
