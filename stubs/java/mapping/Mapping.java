// Stand-in for a library-internal one-method mapping function (CameraX's Function; not served).
package mapping;

public interface Mapping {
    Object apply(Object input);
}
