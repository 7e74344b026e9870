// Stand-in for EasyImage's activity caller (EasyImage is JitPack-only, not served): d = the
// activity, c = the support fragment, e = the platform fragment; e(activity) wraps an activity,
// R = startActivityForResult.
package Ca;

import android.app.Activity;
import android.content.Intent;

public class f0_2 {
    public Object c;
    public Object d;
    public Object e;

    public static f0_2 e(Activity activity) {
        f0_2 caller = new f0_2();
        caller.d = activity;
        return caller;
    }

    public void R(Intent intent, int requestCode) {
        ((Activity) d).startActivityForResult(intent, requestCode);
    }
}
