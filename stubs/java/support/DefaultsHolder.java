// Stands for Firebase Remote Config's defaults holder (library internal): the context whose
// resources hold the defaults XML, and the defaults read from it.
package support;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class DefaultsHolder {
    public final Context context;
    public final Map<String, String> defaults = new HashMap<>();

    public DefaultsHolder(Context context) {
        this.context = context;
    }
}
