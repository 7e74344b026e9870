/*
 * Declares a closable byte origin whose read fills a Buffer for a given byteCount and which
 * exposes its Timeout.
 */
package app.bytes;

import java.io.Closeable;
import okio.Buffer;
import okio.Timeout;

public interface Source extends Closeable {

    long read(Buffer sink, long byteCount);

    Timeout timeout();
}
