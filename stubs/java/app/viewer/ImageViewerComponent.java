// Stand-in for StfalconImageViewer (com.github.stfalcon-studio, not served): the builder data
// (images + image loader) and the viewer built from it, whose dialog shows the images full screen.
package app.viewer;

import android.content.Context;
import java.util.List;
import app.dialog.ViewerDialog;

public class ImageViewerComponent {
    public List<?> images;
    public Object imageLoader;
    public boolean isActive;
    public Object dialog;

    public ImageViewerComponent(List<?> images, Object imageLoader) {
        this.images = images;
        this.imageLoader = imageLoader;
    }

    public ImageViewerComponent(Context context, ImageViewerComponent builderData) {
        this.images = builderData.images;
        this.imageLoader = builderData.imageLoader;
        this.dialog = new ViewerDialog(context);
    }
}
