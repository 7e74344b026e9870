// Stand-in for RxPermissions (JitPack-only, not served): request emits whether every permission
// is granted, asking the system for the ones that are not.
package permission;

import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import io.reactivex.rxjava3.core.Observable;

public class PermissionHelper {
    private final FragmentActivity activity;

    public PermissionHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, 42);
                return Observable.just(false);
            }
        }
        return Observable.just(true);
    }
}
