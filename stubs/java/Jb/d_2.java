// Stand-in for kotlinx.coroutines.android's internal HandlerContext (the Main dispatcher over a
// Handler): d is its handler.
package Jb;

import android.os.Handler;

public final class d_2 {
    public final Handler d;

    public d_2(Handler handler) {
        this.d = handler;
    }
}
