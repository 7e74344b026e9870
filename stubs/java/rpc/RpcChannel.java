// Stand-in for gRPC's Channel (library internal).
package rpc;

public interface RpcChannel {
    Call newCall(RpcMethod method, CallSettings settings);

    interface Call {
        void cancel(String message, Throwable cause);
    }
}
