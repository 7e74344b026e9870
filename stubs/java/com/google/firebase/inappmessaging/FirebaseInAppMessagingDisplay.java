// Stand-in for Firebase in-app messaging's display interface (the library is not served).
package com.google.firebase.inappmessaging;

import messagecallbacks.DisplayCallbacks;
import messagemodel.DisplayedMessage;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(DisplayedMessage message, DisplayCallbacks callbacks);
}
