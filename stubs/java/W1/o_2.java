// Stand-in for Glide's EngineResource.ResourceListener (library internal): f = onResourceReleased.
package W1;

public interface o_2 {
    void f(s_2 key, t_2 resource);
}
