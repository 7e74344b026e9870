/*
 * Extends Source and ReadableByteChannel with buffered reads of whole content into a buffer, array
 * or string, an InputStream view, request and matching against Options.
 */
package app.bytes;

import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;
import okio.Buffer;

public interface BufferedSource extends Source, ReadableByteChannel {

    Buffer getBuffer();

    InputStream inputStream();

    long readAll(Buffer sink);

    byte[] readByteArray();

    String readString(Charset charset);

    boolean request(long byteCount);

    int select(Options options);
}
