// Stand-in for protobuf-lite's Parser under its R8 name (the served protobuf-javalite's Parser).
package com.google.protobuf;

public interface m0_2 extends Parser {
}
