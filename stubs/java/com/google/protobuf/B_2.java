// Stand-in for protobuf-lite's GeneratedMessageLite.DefaultInstanceBasedParser under its R8 name.
package com.google.protobuf;

public class B_2 extends GeneratedMessageLite.DefaultInstanceBasedParser implements m0_2 {
    public B_2(D_2 defaultInstance) {
        super(defaultInstance);
    }
}
