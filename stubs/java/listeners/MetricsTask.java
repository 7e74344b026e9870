// Stand-in for Firebase in-app messaging's MetricsLoggerClient success listener (library internal).
package listeners;

import com.google.android.gms.tasks.OnSuccessListener;

public class MetricsTask implements OnSuccessListener<Object> {
    public MetricsTask(Object logger, Object message, Object event, int kind) {}

    @Override public void onSuccess(Object id) {}
}
