// Stand-in for Firebase messaging's intent handling service (Firebase is not served).
package messaging;

import android.content.Intent;

public interface IntentReceiver {
    void handle(Intent intent);
}
