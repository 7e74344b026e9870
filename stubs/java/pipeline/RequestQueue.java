// Stand-in for CameraX's TakePictureManager (CameraX is not served): the requests not yet issued.
package pipeline;

import java.util.ArrayList;
import java.util.List;

public class RequestQueue {
    public final List<CaptureRequest> requests = new ArrayList<>();
}
