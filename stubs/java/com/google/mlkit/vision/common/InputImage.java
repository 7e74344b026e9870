// Stand-in for ML Kit's input image (com.google.mlkit.vision.common.InputImage; text recognition is
// not rebuilt): a photo file and its size, read from the file's header.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import java.io.IOException;
import java.io.InputStream;

public class InputImage {
    private final Uri uri;
    private final int width;
    private final int height;

    private InputImage(Uri uri, int width, int height) {
        this.uri = uri;
        this.width = width;
        this.height = height;
    }

    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            if (stream == null) throw new IOException("cannot open " + uri);
            BitmapFactory.decodeStream(stream, null, options);
        }
        return new InputImage(uri, options.outWidth, options.outHeight);
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
