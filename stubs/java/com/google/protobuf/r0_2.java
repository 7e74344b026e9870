// Stand-in for protobuf-lite's RawMessageInfo under its R8 name: D_2 hands it to newMessageInfo.
package com.google.protobuf;

public final class r0_2 {
    final MessageLite defaultInstance;
    final String info;
    final Object[] objects;

    public r0_2(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
