// Stand-in for CameraX's task handing a postview bitmap to the capture callback (not served).
package pipeline;

import android.graphics.Bitmap;

public class BitmapDeliveryTask implements Runnable {
    private final CallbackHolder holder;
    private final Bitmap bitmap;

    public BitmapDeliveryTask(CallbackHolder holder, Bitmap bitmap) {
        this.holder = holder;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        holder.callback.onPostviewBitmapAvailable(bitmap);
    }
}
