// Stand-in for gRPC's ClientCalls blocking helpers (library internal). No gRPC channel runs here,
// so a started call fails at once.
package stub;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import rpc.RpcChannel;

public final class BlockingCalls {
    private BlockingCalls() {}

    public static final Object STRATEGY_KEY = "internal-stub-type";

    public static Future<Object> startUnaryCall(RpcChannel.Call call, Object request) {
        CompletableFuture<Object> future = new CompletableFuture<>();
        // Fails every call at once, unlike gRPC, which starts it on the channel.
        future.completeExceptionally(new IllegalStateException("no channel"));
        return future;
    }

    public static RuntimeException cancelAndRethrow(RpcChannel.Call call, Throwable error) {
        call.cancel(null, error);
        if (error instanceof RuntimeException) return (RuntimeException) error;
        if (error instanceof Error) throw (Error) error;
        return new RuntimeException(error);
    }

    public static Object getResult(Future<Object> future) {
        try {
            return future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        } catch (ExecutionException e) {
            // gRPC throws a StatusRuntimeException here, not a plain RuntimeException.
            throw new RuntimeException(e.getCause());
        }
    }
}
