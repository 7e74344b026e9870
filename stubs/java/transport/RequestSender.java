// Stand-in for the datatransport CCT backend's request-sending function (library internal).
package transport;

import androidx.camera.core.impl.D_2;
import java.io.IOException;

public interface RequestSender {
    D_2 sendRequest(Object input) throws IOException;
}
