// Stand-in for EasyImage's file helper (EasyImage is JitPack-only, not served): a creates the file
// a camera picture is written to.
package Fc;

import android.content.Context;
import java.io.File;
import java.io.IOException;

public final class b_2 {
    private b_2() {}

    public static f_2 a(Context context) throws IOException {
        return new f_2(File.createTempFile("camera", ".jpg", context.getCacheDir()));
    }
}
