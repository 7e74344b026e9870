// Stand-in for a library's saved-state restore hook (androidx savedstate, R8-named):
// A = called with the restored state bundle.
package D5;

import android.os.Bundle;

public interface a_2 {
    void A(Bundle bundle);
}
