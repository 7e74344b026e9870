/*
 * Declares a closable, flushable byte destination that takes byteCount bytes from a Buffer and
 * exposes its Timeout.
 */
package app.bytes;

import java.io.Closeable;
import java.io.Flushable;
import okio.Buffer;
import okio.Timeout;

public interface Sink extends Closeable, Flushable {

    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();

    void write(Buffer source, long byteCount);
}
