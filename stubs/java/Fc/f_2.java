// Stand-in for EasyImage's camera output file (EasyImage is JitPack-only, not served): c = its uri.
package Fc;

import android.net.Uri;
import java.io.File;

public class f_2 {
    public final Uri c;
    public final File file;

    public f_2(File file) {
        this.file = file;
        this.c = Uri.fromFile(file);
    }
}
