// Stand-in for protobuf-lite's GeneratedMessageLite.MethodToInvoke under its R8 name; D_2 maps the real one onto it.
package com.google.protobuf;

public enum C_2 {
    GET_MEMOIZED_IS_INITIALIZED,
    SET_MEMOIZED_IS_INITIALIZED,
    BUILD_MESSAGE_INFO,
    NEW_MUTABLE_INSTANCE,
    NEW_BUILDER,
    GET_DEFAULT_INSTANCE,
    GET_PARSER
}
