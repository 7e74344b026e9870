/*
 * Binds a camera screen layout whose five views have ids but no bound expressions, so it has no
 * variables and no observed fields. Its rebind pass only takes and clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;

import com.jalbevan.giaibai.R;

@SuppressWarnings("unchecked")
public final class CameraOverlayBinding2 extends CameraPreviewBinding {
  /**
   * Maps the viewFinder, backButton, backgroundImageView, backGr and flashButton ids to slots 1 to
   * 5.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.viewFinder, 1);
    sViewsWithIds.put(R.id.backButton, 2);
    sViewsWithIds.put(R.id.backgroundImageView, 3);
    sViewsWithIds.put(R.id.backGr, 4);
    sViewsWithIds.put(R.id.flashButton, 5);
  }

  /**
   * Starts at 0 and the constructor does not call invalidateAll, so hasPendingBindings reports
   * false until something invalidates the binding.
   */
  public long mDirtyFlags;

  public CameraOverlayBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull ImageView backgroundImageView, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView galleryButton, @NonNull AppCompatImageView flashButton,
      @NonNull PreviewView viewFinder) {
    super(bindingComponent, root, backgroundImageView, backButton, galleryButton, flashButton, viewFinder);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The single bit 0x1 marks a full invalidate.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // No variable id is accepted, so every call returns false.
      return false;
  }

  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the pending bits without touching any view, since this layout has nothing to bind.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
