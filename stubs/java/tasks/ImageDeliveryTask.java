// Stand-in for CameraX's task handing a captured frame to the capture callback (not served).
package tasks;

import camera.ImageFrame;
import pipeline.CallbackHolder;

public class ImageDeliveryTask implements Runnable {
    private final CallbackHolder holder;
    private final ImageFrame image;

    public ImageDeliveryTask(CallbackHolder holder, ImageFrame image) {
        this.holder = holder;
        this.image = image;
    }

    @Override
    public void run() {
        holder.callback.onCaptureSuccess(image);
    }
}
