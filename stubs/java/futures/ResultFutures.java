// Stand-in for CameraX's Futures.immediateFuture (CameraX is not served).
package futures;

public final class ResultFutures {
    private ResultFutures() {}

    public static ImmediateResult immediate(Object value) {
        return new ImmediateResult(value, 0);
    }
}
