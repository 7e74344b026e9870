// Stand-in for an R8-merged lambda class filed under emoji2 (not served): here Lottie's default
// network cache provider, a = the context whose cache directory it uses.
package androidx.emoji2.text;

import android.content.Context;

public class k_2 {
    public final Context a;

    public k_2(Context context) {
        this.a = context;
    }
}
