// Stands for Glide's private DefaultImageHeaderParser.Reader: the byte reader the image header parser reads from.
package imageheader;

import java.io.IOException;

public interface HeaderReader {
    int getUInt16() throws IOException;

    short getUInt8() throws IOException;

    int read(int count, byte[] buffer) throws IOException;

    long skip(long total) throws IOException;
}
