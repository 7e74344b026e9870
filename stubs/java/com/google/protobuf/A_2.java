// Stand-in for protobuf-lite's GeneratedMessageLite.Builder under its R8 name, over the served protobuf-javalite.
package com.google.protobuf;

public abstract class A_2 extends GeneratedMessageLite.Builder {
    protected A_2(D_2 defaultInstance) {
        super(defaultInstance);
    }
}
