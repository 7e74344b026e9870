// Stand-in for the Google API client settings; sign-in services are not rebuilt.
package googleapi;

import android.os.Looper;

public class ApiSettings {
    public ApiSettings(Object exceptionMapper, Looper looper) {
    }
}
