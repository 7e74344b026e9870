/*
 * Base binding for a camera scan screen. It holds the camera preview, a focus overlay, a card with
 * an image, a list, title and subtitle texts and three frame containers, and leaves the binding
 * logic to a concrete subclass that reads the public viewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevan.giaibai.view.custom.camera.ViewportFocus;

import scan.ScanViewModel;

public abstract class CameraScanBinding extends androidx.databinding.ViewDataBinding {
   public final CardView card;
   public final FrameLayout topContainer;
   public final FrameLayout bottomContainer;
   public final AppCompatImageView image;
   public final FrameLayout centerContainer;
   public final PreviewView previewView;
   public final RecyclerView recyclerView;
   public final TextView titleText;
   public final TextView subtitleText;
   public final ViewportFocus focusOverlay;
   /**
    * viewModel is a plain field, so assigning it directly marks nothing dirty.
    */
   public ScanViewModel viewModel;

   public CameraScanBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, CardView card, FrameLayout topContainer, FrameLayout bottomContainer, AppCompatImageView image, FrameLayout centerContainer, PreviewView previewView, RecyclerView recyclerView, TextView titleText, TextView subtitleText, ViewportFocus focusOverlay) {
      // The 4 reserves that many observable slots in the base class, so a subclass may watch up to
      // four observables of the view model at the same time.
      super(bindingComponent, root, 4);
      this.card = card;
      this.topContainer = topContainer;
      this.bottomContainer = bottomContainer;
      this.image = image;
      this.centerContainer = centerContainer;
      this.previewView = previewView;
      this.recyclerView = recyclerView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.focusOverlay = focusOverlay;
   }
}
