// Stand-in for protobuf-lite's Internal.ProtobufList under its R8 name.
package com.google.protobuf;

public interface L_2 extends Internal.ProtobufList {
}
