// Stand-in for Glide's ActiveResources.ResourceWeakReference (package-private in Glide), under the
// name the app's store uses; app.cache.TrackedReference is the same class: a = key,
// b = cacheable, c = the resource kept while cacheable.
package W1;

import app.cache.TrackedReference;
import java.lang.ref.ReferenceQueue;

public class b_2 extends TrackedReference {
    public final s_2 a;
    public final boolean b;
    public A_2 c;

    @SuppressWarnings("unchecked")
    public b_2(s_2 key, t_2 resource, ReferenceQueue queue) {
        super(key, resource, queue);
        a = key;
        b = resource.cacheable;
        c = resource.cacheable ? resource.resource : null;
    }
}
