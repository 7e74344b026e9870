// Stand-in for protobuf-lite's WireFormat.FieldType under its R8 name (the constants the files name).
package com.google.protobuf;

public final class R0_2 {
    public static final WireFormat.FieldType STRING = WireFormat.FieldType.STRING;
    public static final WireFormat.FieldType MESSAGE = WireFormat.FieldType.MESSAGE;
}
