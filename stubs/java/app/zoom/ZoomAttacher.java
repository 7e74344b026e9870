// Stand-in for PhotoView's PhotoViewAttacher (the pinch-zoom helper of the photo viewer, not
// served): the zoom matrix, its scale limits, and applying the matrix to the image.
package app.zoom;

import android.graphics.Matrix;
import android.widget.ImageView;

public class ZoomAttacher {
    public final Matrix zoomMatrix = new Matrix();
    public float minScale = 1.0f;
    public float maxScale = 3.0f;
    private final ImageView imageView;
    private final float[] values = new float[9];

    public ZoomAttacher(ImageView imageView) {
        this.imageView = imageView;
    }

    public float getScale() {
        zoomMatrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    public void applyMatrix() {
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(zoomMatrix);
    }
}
