/*
 * Extends Sink and WritableByteChannel with buffered writes for byte strings, arrays, array
 * ranges, whole sources, single bytes, decimal longs and UTF-8 text.
 */
package app.bytes;

import java.nio.channels.WritableByteChannel;
import okio.Buffer;

public interface BufferedSink extends Sink, WritableByteChannel {

    Buffer getBuffer();

    BufferedSink write(ByteString byteString);

    BufferedSink write(byte[] source);

    BufferedSink write(byte[] source, int offset, int byteCount);

    long writeAll(Source source);

    BufferedSink writeByte(int b);

    BufferedSink writeDecimalLong(long v);

    BufferedSink writeUtf8(String string);
}
