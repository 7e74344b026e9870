// Stand-in for Firebase in-app messaging's display (FirebaseInAppMessagingDisplay impl, library
// internal): the active message and its callbacks. No message UI is shown under this stand-in.
package messagedisplay;

import android.app.Activity;
import messagecallbacks.DisplayCallbacks;
import messagemodel.DisplayedMessage;

public class MessageDisplayer {
    public DisplayedMessage currentMessage;
    public DisplayCallbacks currentCallbacks;

    public void showActiveMessage(Activity activity) {
    }
}
