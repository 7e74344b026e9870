// Stand-in for ML Kit's internal remote model description (not served): download URI, model name, hash.
package i7;

import android.net.Uri;

public class i_2 {
    public final Uri a;
    public final String b;
    public final String c;

    public i_2(Uri uri, String modelName, String hash) {
        this.a = uri;
        this.b = modelName;
        this.c = hash;
    }
}
