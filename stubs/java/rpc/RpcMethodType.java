// Stand-in for gRPC's MethodDescriptor.MethodType (library internal).
package rpc;

public enum RpcMethodType {
    UNARY, CLIENT_STREAMING, SERVER_STREAMING, BIDI_STREAMING, UNKNOWN
}
