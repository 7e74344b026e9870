// Stand-in for an R8-merged holder class of the SDK: e is the channel it holds (a kotlinx.coroutines
// BufferedChannel whose undelivered elements are drained on failure).
package com.google.android.gms.internal.ads;

public class tb_2 {
    public Object e;

    public tb_2(Object channel) {
        this.e = channel;
    }
}
