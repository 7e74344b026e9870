// Stands for datatransport's Transformer as R8 merged it (not served): kind picks the encoding.
package transforms;

public final class EventTransformer {
    public final Object target;
    public final int kind;

    public EventTransformer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
