/*
 * Keeps a protobuf default instance, rejecting null, and the parser obtained from it with
 * GET_PARSER. The hash is fixed at -1, and the static thread-local cache starts empty.
 */
package app.proto.stream;

import com.google.protobuf.C_2;
import com.google.protobuf.D_2;
import com.google.protobuf.m0_2;

import app.support.NullChecks;

public final class ProtoParserHolder {

    public static final ThreadLocal cache = new ThreadLocal();
    public final m0_2 parser;
    public final D_2 defaultInstance;
    public final int memoizedHash;

    public ProtoParserHolder(D_2 defaultInstance) {
        NullChecks.checkNotNull(defaultInstance, "defaultInstance cannot be null");
        this.defaultInstance = defaultInstance;
        this.parser = (m0_2) defaultInstance.r(C_2.GET_PARSER);
        this.memoizedHash = -1;
    }
}
