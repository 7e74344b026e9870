// Stand-in for the Facebook SDK's AppEventsLoggerImpl (not served); f = logEvent, which records nothing here.
package B2;

import android.content.Context;
import android.os.Bundle;

public class l_2 {
    public l_2(Context context, String applicationId) {
    }

    public void f(Bundle parameters, String eventName) {
    }
}
