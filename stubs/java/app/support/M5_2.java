// Stand-in for an R8-renamed library helper that the logout path takes from the activity
// (a(activity)) and releases (a()) before the screen closes; which library it is could not be
// told from its one call, and this host holds nothing for it to release.
package app.support;

import android.app.Activity;

public class M5_2 {
    public static M5_2 a(Activity activity) {
        return new M5_2();
    }

    public void a() {}
}
