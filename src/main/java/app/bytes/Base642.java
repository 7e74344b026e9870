/*
 * Holds the UTF-8 bytes of the standard Base64 alphabet in BASE64, built once when the class
 * initializes.
 */
package app.bytes;

import app.util.CompositeHelper;

public abstract class Base642 {

    public static final byte[] BASE64;

    static {
        // Read for its class-initialization side effect
        ByteString ignored = ByteString.f;
        BASE64 = CompositeHelper.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        CompositeHelper.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }

}
