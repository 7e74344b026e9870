// Stands for AdMob's shingle hasher (obfuscated, library internal): c1() gives the hash bytes of a
// text. Kind 2 is the MD5 variant.
package com.google.android.gms.internal.ads;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class l4_2 {
    public final int kind;

    public l4_2(int kind) {
        this.kind = kind;
    }

    public byte[] c1(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
