// Stand-in for ML Kit's translate completion listener (TranslatorImpl's latency/usage logging for
// one translate call). Logging is not rebuilt: completion records nothing.
package A2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class V_2 implements OnCompleteListener<Object> {
    public V_2(Object translator, String text, boolean firstRun, long startMs) {}

    @Override
    public void onComplete(Task<Object> task) {}
}
