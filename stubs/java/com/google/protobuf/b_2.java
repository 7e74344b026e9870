// Stand-in for protobuf-lite's AbstractProtobufList under its R8 name: c = isMutable.
package com.google.protobuf;

import java.util.AbstractList;

public abstract class b_2 extends AbstractList implements L_2 {
    public boolean c;

    @Override
    public boolean isModifiable() {
        return c;
    }

    @Override
    public void makeImmutable() {
        c = false;
    }
}
