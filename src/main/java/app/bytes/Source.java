package app.bytes;

import java.io.Closeable;

/**
 * Read-side counterpart of Sink. read takes the destination Buffer and a byte count as a long.
 */
public interface Source extends Closeable {

    long read(Buffer sink, long byteCount);

    Timeout timeout();
}
