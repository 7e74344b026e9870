// Stand-in for a library's delayed start-up runnable (R8-named; profile installer): writes the
// app's start-up profile state once run.
package T0;

import android.content.Context;

public class h implements Runnable {
    public final Context context;
    public final int kind;

    public h(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        context.getSharedPreferences("profileinstaller", 0).edit().putLong("installed", System.currentTimeMillis()).apply();
    }
}
