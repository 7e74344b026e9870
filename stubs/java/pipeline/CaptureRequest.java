// Stand-in for CameraX's TakePictureRequest (CameraX is not served): its callback, whether it was
// aborted, the completion of its capture, and whether its final result was delivered.
package pipeline;

import java.util.concurrent.CompletableFuture;

public class CaptureRequest {
    public static class CaptureState {
        public final CompletableFuture<Void> completion = new CompletableFuture<>();
    }

    public final CallbackHolder callbackHolder;
    public final CaptureState captureState = new CaptureState();
    public boolean aborted;
    public boolean complete;

    public CaptureRequest(CallbackHolder callbackHolder) {
        this.callbackHolder = callbackHolder;
    }

    public void markComplete() {
        complete = true;
    }
}
