// Stands for Glide's private DefaultImageHeaderParser.Reader.EndOfFileException: the stream ended while a header was read.
package imageheader;

import java.io.IOException;

public final class StreamEndException extends IOException {
    public StreamEndException() {
        super("Unexpectedly reached end of a file");
    }
}
