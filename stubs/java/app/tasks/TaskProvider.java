// Stand-in for Firebase In-App Messaging's impression source (FIAM internals are not served).
package app.tasks;

import com.google.android.gms.tasks.Task;

public interface TaskProvider {
    Task<?> requestTask();
}
