// Stand-in for a library-internal image-binding callback (its library is not served): b binds an
// item into an image view.
package q;

import android.widget.ImageView;

public interface a_2 {
    default void b(ImageView view, Object item) {
    }
}
