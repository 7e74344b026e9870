// Stand-in for Glide's ActiveResources.ResourceWeakReference (package-private in Glide): a weak
// reference to a resource and the key it is cached under.
package app.cache;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class TrackedReference extends WeakReference<Object> {
    public final Object key;

    public TrackedReference(Object key, Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
        this.key = key;
    }
}
