// Stand-in for protobuf-lite's Internal.EnumVerifier under its R8 name: a = isInRange.
package com.google.protobuf;

public interface H_2 extends Internal.EnumVerifier {
    boolean a(int number);

    @Override
    default boolean isInRange(int number) {
        return a(number);
    }
}
