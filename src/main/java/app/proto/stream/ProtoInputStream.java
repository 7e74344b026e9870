/*
 * Exposes a protobuf message as an InputStream and serializes it only when it is read. At any time
 * it holds either the message or a byte stream of its bytes. The first read that cannot write the
 * whole message directly turns it into the byte stream and drops the message, and later reads use
 * only that stream. The schema field is stored but never read here.
 */
package app.proto.stream;

import transport.SizedStream;

import com.google.protobuf.m0_2;
import com.google.protobuf.m_2;
import com.google.protobuf.o_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

public final class ProtoInputStream extends InputStream implements SizedStream {

    public final m0_2 schema;

    public com.google.protobuf.a_2 message;

    public ByteArrayInputStream byteStream;

    public ProtoInputStream(com.google.protobuf.a_2 message, m0_2 schema) {
        this.message = message;
        this.schema = schema;
    }

    @Override
    public int available() {
        // Before any read this is the message's reported size, after conversion it is what the
        // byte stream has left, and when both fields are null it is 0.
        if (this.message != null) {
            return ((com.google.protobuf.D_2) this.message).h(null);
        } else if (this.byteStream != null) {
            return this.byteStream.available();
        } else {
            return 0;
        }
    }

    @Override
    public int read() {
        if (this.message != null) {
            this.byteStream = new ByteArrayInputStream(this.message.j());
            this.message = null;
        }

        if (this.byteStream != null) {
            return this.byteStream.read();
        } else {
            return -1;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.message != null) {
            int size = ((com.google.protobuf.D_2) this.message).h(null);
            // An empty message ends the stream at once with -1 and clears both fields.
            if (size == 0) {
                this.message = null;
                this.byteStream = null;
                return -1;
            } else if (length >= size) {
                // The whole message fits, so it is written straight into the caller's buffer.
                Logger logger = o_2.d;
                m_2 output = new m_2(buffer, offset, size);
                this.message.l(output);
                // A nonzero K0 after writing is treated as a short write and rejected.
                if (output.K0() != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                this.message = null;
                this.byteStream = null;
                return size;
            } else {
                // When the buffer is smaller than the message, for example size 100 and length 40,
                // the bytes are copied into a byte stream, this call returns 40 from it, and later
                // calls return the rest.
                this.byteStream = new ByteArrayInputStream(this.message.j());
                this.message = null;
            }
        }

        if (this.byteStream != null) {
            return this.byteStream.read(buffer, offset, length);
        } else {
            return -1;
        }
    }
}
