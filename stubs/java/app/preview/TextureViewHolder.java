// Stand-in for CameraX's TextureViewImplementation (camera-view is not served): the completer
// waiting for the next frame.
package app.preview;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.concurrent.atomic.AtomicReference;

public class TextureViewHolder {
    public final AtomicReference<CallbackToFutureAdapter.Completer<Object>> nextFrameCompleter = new AtomicReference<>();
}
