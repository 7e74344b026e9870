// Stand-in for gRPC's MethodDescriptor (library internal).
package rpc;

import marshalling.ProtoMarshaller;

public class RpcMethod {
    public final RpcMethodType type;
    public final String fullMethodName;

    /**
     * This stub drops the request and response marshallers, unlike gRPC's MethodDescriptor, which
     * keeps them.
     */
    public RpcMethod(RpcMethodType type, String fullMethodName, ProtoMarshaller request, ProtoMarshaller response) {
        this.type = type;
        this.fullMethodName = fullMethodName;
    }

    public static String fullMethodName(String service, String method) {
        return service + "/" + method;
    }
}
