// Stands for SimpleCropView's CropImageView (com.isseiaoki:simplecropview), not served: an ImageView
// with only the members the app calls. It loads an image, turns it in 90-degree steps and hands
// back the shown bitmap as the crop (no crop frame is drawn).
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import android.widget.ImageView;

/**
 * Loads by decoding the uri's file path on the calling thread, ignoring initialFrameScale; crop
 * ignores its uri and crop mode and returns the whole bitmap turned by the summed degrees, while
 * rotateImage turns the view itself.
 */
public class CropImageView extends ImageView {
  public CropImageView(Context context) {
    super(context);
  }

  public CropImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public enum CropMode { FREE, SQUARE }

  public enum RotateDegrees {
    ROTATE_90D(90);

    final int value;

    RotateDegrees(int value) {
      this.value = value;
    }
  }

  private CropMode cropMode = CropMode.FREE;
  private int degrees;

  public void setCropMode(CropMode mode) {
    cropMode = mode;
  }

  public void rotateImage(RotateDegrees rotation) {
    degrees = (degrees + rotation.value) % 360;
    setRotation(degrees);
  }

  public LoadRequest load(Uri uri) {
    return new LoadRequest(uri);
  }

  public CropRequest crop(Uri uri) {
    return new CropRequest();
  }

  public class LoadRequest {
    private final Uri uri;

    LoadRequest(Uri uri) {
      this.uri = uri;
    }

    public LoadRequest initialFrameScale(float scale) {
      return this;
    }

    public void execute(LoadCallback callback) {
      Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
      if (bitmap == null) {
        callback.onError(new IllegalStateException("Image could not be loaded."));
        return;
      }
      setImageBitmap(bitmap);
      callback.onSuccess();
    }
  }

  public class CropRequest {
    public void execute(CropCallback callback) {
      if (!(getDrawable() instanceof BitmapDrawable)) {
        callback.onError(new IllegalStateException("No image to crop."));
        return;
      }
      Bitmap source = ((BitmapDrawable) getDrawable()).getBitmap();
      Matrix matrix = new Matrix();
      matrix.postRotate(degrees);
      callback.onSuccess(Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true));
    }
  }
}
