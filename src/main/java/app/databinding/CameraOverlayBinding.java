/*
 * Holds the ten views of a camera overlay screen and a ScanResultViewModel slot. The views are a
 * crop overlay, a graphic overlay, an image, an editable text field, a scrolling container and
 * their frames. The constructor only stores the views it is handed, so a concrete subclass must
 * supply executeBindings and the rest of the ViewDataBinding contract.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.scan.result.ScanResultViewModel;

import com.jalbevan.giaibai.view.custom.camera.CropOverlayView;
import com.jalbevan.giaibai.view.custom.camera.GraphicOverlay;

public abstract class CameraOverlayBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Public and with no setter here, so any code holding the binding can replace it; nothing in
   * this class reads it.
   */
  public ScanResultViewModel mPresenter;

  public final CardView cardView;

  public final TextView textView;

  public final FrameLayout frameContainer;

  public final ConstraintLayout constraintRoot;

  public final CropOverlayView cropOverlay;

  public final EditText editText;

  public final GraphicOverlay graphicOverlay;

  public final ImageView imageView;

  public final FrameLayout innerFrame;

  public final NestedScrollView scrollView;

  public CameraOverlayBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      CardView cardView, TextView textView,
      FrameLayout frameContainer, ConstraintLayout constraintRoot, CropOverlayView cropOverlay,
      EditText editText, GraphicOverlay graphicOverlay, ImageView imageView,
      FrameLayout innerFrame, NestedScrollView scrollView) {
    // The 4 is the number of observable local fields the base class reserves listener slots for,
    // so a subclass can register fields at indices 0 through 3.
    super(_bindingComponent, _root, 4);
    this.cardView = cardView;
    this.textView = textView;
    this.frameContainer = frameContainer;
    this.constraintRoot = constraintRoot;
    this.cropOverlay = cropOverlay;
    this.editText = editText;
    this.graphicOverlay = graphicOverlay;
    this.imageView = imageView;
    this.innerFrame = innerFrame;
    this.scrollView = scrollView;
  }
}
