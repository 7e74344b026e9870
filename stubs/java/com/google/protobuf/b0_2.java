// Stand-in for protobuf-lite's MapEntryLite metadata under its R8 name: a map entry with a string key.
package com.google.protobuf;

public final class b0_2 {
    public final MapEntryLite entry;

    public b0_2(WireFormat.FieldType keyType, WireFormat.FieldType valueType, Object defaultValue) {
        entry = MapEntryLite.newDefaultInstance(keyType, "", valueType, defaultValue);
    }
}
