// Stand-in for protobuf-lite's CodedOutputStream statics under its R8 name: d = its logger.
package com.google.protobuf;

import java.util.logging.Logger;

public final class o_2 {
    public static final Logger d = Logger.getLogger(CodedOutputStream.class.getName());
}
