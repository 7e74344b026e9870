/*
 * Abstract binding for a layout holding an image, a graphic overlay, a list, a shimmer placeholder
 * and a title, with a ContentViewModel field for subclasses to read. The constructor only stores
 * the five views and does no binding work itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.scan.result3.ContentViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalbevan.giaibai.view.custom.camera.GraphicOverlay;

public abstract class CameraOverlayBinding3 extends ViewDataBinding {
  public ContentViewModel mViewModel;

  public final ImageView imageView;

  public final GraphicOverlay overlay;

  public final RecyclerView recycler;

  public final ShimmerFrameLayout shimmer;

  public final TextView titleText;

  public CameraOverlayBinding3(DataBindingComponent bindingComponent, View root, ImageView imageView,
      GraphicOverlay overlay, RecyclerView recycler, ShimmerFrameLayout shimmer,
      TextView titleText) {
    // Two observable slots are reserved, so a subclass may register up to two watched values or
    // LiveData sources, at indices 0 and 1.
    super(bindingComponent, root, 2);
    this.imageView = imageView;
    this.overlay = overlay;
    this.recycler = recycler;
    this.shimmer = shimmer;
    this.titleText = titleText;
  }

  public final RecyclerView getRecyclerView() { return recycler; }
}
