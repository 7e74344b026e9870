// Stands for CameraX's PreviewView (androidx.camera:camera-view), not served: the camera device is
// not rebuilt, so this is a plain FrameLayout with only the members the app calls.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
  public PreviewView(Context context) {
    super(context);
  }

  public PreviewView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  // The surface provider a preview use case draws into: this view.
  public Object getSurfaceProvider() {
    return this;
  }
}
