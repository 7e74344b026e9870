// Stand-in for Glide's EngineResource (package-private in Glide): wraps a resource with its
// cacheable/recyclable flags, key and release listener.
package W1;

public class t_2 implements A_2 {
    public final A_2 resource;
    public final boolean cacheable;
    public final boolean recyclable;
    public final s_2 key;
    public final o_2 listener;

    public t_2(A_2 resource, boolean cacheable, boolean recyclable, s_2 key, o_2 listener) {
        this.resource = resource;
        this.cacheable = cacheable;
        this.recyclable = recyclable;
        this.key = key;
        this.listener = listener;
    }
}
