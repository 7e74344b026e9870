// Stand-in for protobuf-lite's ExtensionRegistryLite under its R8 name: a = getEmptyRegistry.
package com.google.protobuf;

public final class r_2 {
    private static final r_2 EMPTY = new r_2();

    public final ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();

    public static r_2 a() {
        return EMPTY;
    }
}
