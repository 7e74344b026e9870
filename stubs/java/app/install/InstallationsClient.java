// Stand-in for Firebase Installations (not served): the installation id and auth token.
package app.install;

import com.google.android.gms.tasks.Task;

public interface InstallationsClient {
    Task<String> getId();

    Task<Object> getToken();
}
