// Stand-in for androidx ExifInterface (exifinterface is not served; Glide's header parser calls it): it reads no
// tags, so every attribute gives the caller's default (an image keeps its stored orientation).
package androidx.exifinterface.media;

import java.io.InputStream;

public class ExifInterface {
    public ExifInterface(InputStream inputStream) {}

    public int getAttributeInt(String tag, int defaultValue) {
        return defaultValue;
    }
}
