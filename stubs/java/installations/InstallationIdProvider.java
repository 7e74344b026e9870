// Stand-in for Firebase installations' FirebaseInstallationsApi (library internal).
package installations;

import com.google.android.gms.tasks.Task;

public interface InstallationIdProvider {
    Task<String> getId();
}
