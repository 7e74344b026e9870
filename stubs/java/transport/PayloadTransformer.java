// Stand-in for Firebase datatransport's Transformer (not served).
package transport;

public interface PayloadTransformer {
    Object apply(Object input);
}
