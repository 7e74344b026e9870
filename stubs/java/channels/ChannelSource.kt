// Stand-in for a library-internal file-channel opener (not served).
package channels

import java.nio.channels.FileChannel

interface ChannelSource {
    fun openChannel(): FileChannel
}
