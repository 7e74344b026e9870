// Stand-in for protobuf-lite's AbstractMessageLite under its R8 name (served protobuf-javalite does the work):
// j = toByteArray, l = writeTo, f = addAll.
package com.google.protobuf;

import java.io.IOException;
import java.util.List;

public interface a_2 {
    byte[] j();

    void l(m_2 output) throws IOException;

    static void f(Iterable values, List list) {
        AbstractMessageLite.addAll(values, list);
    }
}
