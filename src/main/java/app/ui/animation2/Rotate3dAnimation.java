/*
 * Keeps at most one live transform animation per view, found through a weak map, and turns its
 * public fields into the view's drawing matrix on every frame. Callers set alpha, Y and Z
 * rotation, scale, horizontal translation or a pivot, then repaint through invalidateBounds, which
 * also covers the area saved by refreshBounds. Zero duration with fill-after applies the
 * transformation at once and keeps it after the animation ends.
 */
package app.ui.animation2;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Applies alpha, rotation, scale and horizontal translation to a view through the
 * transformation matrix of an animation that stays attached to that view.
 */
public final class Rotate3dAnimation extends Animation {
  /**
   * True on platform levels older than Honeycomb.
   */
  public static final boolean LEGACY =
      Integer.valueOf(Build.VERSION.SDK) < Build.VERSION_CODES.HONEYCOMB;

  /**
   * Keys are weak and each animation holds its view only weakly, so an entry does not keep its
   * view alive.
   */
  public static final WeakHashMap animationsByView = new WeakHashMap();

  public final WeakReference viewRef;

  public final Camera camera = new Camera();
  public float alpha = 1f;
  public float translationX;
  public float rotationY;
  public float rotationZ;
  public float scaleX = 1f;
  public float scaleY = 1f;

  public boolean hasPivot;
  public float pivotX;
  public float pivotY;

  public final RectF rect = new RectF();
  public final RectF tmpRect = new RectF();
  public final Matrix matrix = new Matrix();

  /**
   * The cached animation is reused only while it is still the one attached to the view; otherwise
   * a new one is built, attached and cached.
   */
  public static Rotate3dAnimation forView(View view) {
    Rotate3dAnimation animation = (Rotate3dAnimation) animationsByView.get(view);
    if(animation == null || animation != view.getAnimation()) {
      animation = new Rotate3dAnimation(view);
      animationsByView.put(view, animation);
    }
    return animation;
  }

  public Rotate3dAnimation(View view) {
    setDuration(0);
    setFillAfter(true);

    // The view holds the animation; the animation only keeps a weak reference to the view
    view.setAnimation(this);
    viewRef = new WeakReference(view);
  }

  @Override
  public final void applyTransformation(float interpolatedTime, Transformation transformation) {
    View view = (View) viewRef.get();
    // Once the view has been collected, frames leave the transformation untouched.
    if(view != null) {
      transformation.setAlpha(alpha);
      applyMatrix(transformation.getMatrix(), view);
    }
  }

  /**
   * Repaints the union of the current bounds and the bounds last saved by refreshBounds, rounded
   * outward; to include the old area, call refreshBounds before changing the fields.
   */
  public final void invalidateBounds() {
    View view = (View) viewRef.get();
    if(view != null && view.getParent() != null) {
      RectF tmp = tmpRect;
      computeBounds(tmp, view);
      tmp.union(rect);

      View parent = (View)view.getParent();
      parent.invalidate((int) Math.floor(tmp.left), (int) Math.floor(tmp.top),
          (int) Math.ceil(tmp.right), (int) Math.ceil(tmp.bottom));
    }
  }

  public final void refreshBounds() {
    View view = (View) viewRef.get();
    if(view != null) {
      computeBounds(rect, view);
    }
  }

  /**
   * Maps the view's own rectangle through the drawing matrix, then offsets it by the view's left
   * and top to give bounds in parent coordinates.
   */
  public final void computeBounds(RectF bounds, View view) {
    bounds.set(0f, 0f, view.getWidth(), view.getHeight());

    Matrix matrix = this.matrix;
    matrix.reset();
    applyMatrix(matrix, view);
    matrix.mapRect(bounds);

    bounds.offset(view.getLeft(), view.getTop());

    if(bounds.right < bounds.left) {
      float f = bounds.right;
      bounds.right = bounds.left;
      bounds.left = f;
    }
    if(bounds.bottom < bounds.top) {
      float f = bounds.top;
      bounds.top = bounds.bottom;
      bounds.bottom = f;
    }
  }

  /**
   * Camera rotation replaces the matrix contents only when a rotation is set; scale and
   * translation are appended to whatever the matrix already holds.
   */
  public final void applyMatrix(Matrix matrix, View view) {
    float viewWidth = view.getWidth();
    float viewHeight = view.getHeight();
    float centerX = hasPivot ? pivotX : viewWidth / 2f;
    float centerY = hasPivot ? pivotY : viewHeight / 2f;

    float rotateX = 0;
    float rotateY = rotationY;
    float rotateZ = rotationZ;
    if(rotateX != 0f || rotateY != 0f || rotateZ != 0f) {
      Camera camera = this.camera;
      camera.save();
      camera.rotateX(rotateX);
      camera.rotateY(rotateY);
      camera.rotateZ(-rotateZ);
      camera.getMatrix(matrix);
      camera.restore();

      // These translations move the pivot to the origin for the rotation and then move it back.
      matrix.preTranslate(-centerX, -centerY);
      matrix.postTranslate(centerX, centerY);
    }

    float scaleX = this.scaleX;
    float scaleY = this.scaleY;
    if(scaleX != 1f || scaleY != 1f) {
      matrix.postScale(scaleX, scaleY);
      // Keeps the pivot fixed: width 100, scaleX 2 and the default pivot 50 give a shift of
      // -(200-100)*0.5 = -50.
      matrix.postTranslate(-(scaleX * viewWidth - viewWidth) * (centerX / viewWidth),
          -(scaleY * viewHeight - viewHeight) * (centerY / viewHeight));
    }

    matrix.postTranslate(translationX, 0);
  }
}
