// Stand-in for Cronet's UploadDataProviders.FileChannelProvider (Cronet is not served):
// D = getChannel.
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface c_2 {
    FileChannel D() throws IOException;
}
