// Stand-in for protobuf-lite's CodedOutputStream array encoder under its R8 name: K0 = spaceLeft.
package com.google.protobuf;

public final class m_2 {
    final CodedOutputStream stream;

    public m_2(byte[] buffer, int offset, int length) {
        stream = CodedOutputStream.newInstance(buffer, offset, length);
    }

    public final int K0() {
        return stream.spaceLeft();
    }
}
