// Stand-in for androidx.appcompat.view.menu.CascadingMenuPopup (its fields are package-private in
// appcompat): h = submenu hover handler, j = showing menus, w = close-immediately flag.
package m;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public final Handler h = new Handler(Looper.getMainLooper());
    public final List<d_2> j = new ArrayList<>();
    public boolean w;
}
