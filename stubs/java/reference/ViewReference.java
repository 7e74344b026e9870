// Stand-in for a library-internal weak view reference (its library is not served): holds the view weakly.
package reference;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewReference extends WeakReference<View> {
    public ViewReference(View view) {
        super(view);
    }
}
