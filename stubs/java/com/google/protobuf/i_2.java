// Stand-in for protobuf-lite's ByteString under its R8 name, as the message holds it: d = EMPTY.
package com.google.protobuf;

public final class i_2 {
    public static final i_2 d = new i_2();
}
