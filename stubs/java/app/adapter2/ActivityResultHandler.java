// Stand-in for the Facebook SDK's CallbackManagerImpl (Facebook sign-in is not rebuilt): no
// callback is registered, so no result is handled.
package app.adapter2;

import android.content.Intent;

public class ActivityResultHandler {
    public boolean handleResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
