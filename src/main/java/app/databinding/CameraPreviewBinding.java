/*
 * Holds the five camera screen views (back, background, flash, gallery and a CameraX PreviewView)
 * for subclasses that bind a concrete layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CameraPreviewBinding extends ViewDataBinding {
  // views
  @NonNull
  public final AppCompatImageView backButton;
  @NonNull
  public final ImageView backgroundImageView;
  @NonNull
  public final AppCompatImageView flashButton;
  @NonNull
  public final AppCompatImageView galleryButton;
  @NonNull
  public final PreviewView viewFinder;

  public CameraPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
      , @NonNull ImageView backgroundImageView
      , @NonNull AppCompatImageView backButton
      , @NonNull AppCompatImageView galleryButton
      , @NonNull AppCompatImageView flashButton
      , @NonNull PreviewView viewFinder
      ) {
    // Zero local observable fields are declared, so subclasses do not register any observables.
    super(bindingComponent, root, 0);
    this.backButton = backButton;
    this.backgroundImageView = backgroundImageView;
    this.flashButton = flashButton;
    this.galleryButton = galleryButton;
    this.viewFinder = viewFinder;
  }

  /**
   * Gives callers the PreviewView under a descriptive name, for example to attach a camera
   * preview.
   */
  public PreviewView getPreviewView() {
    return viewFinder;
  }
}
