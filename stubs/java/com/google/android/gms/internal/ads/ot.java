// Stand-in for an R8-merged runnable class of the SDK (here: kotlinx.coroutines.android's
// resume-after-delay runnable, which the Main dispatcher posts to its handler).
package com.google.android.gms.internal.ads;

public class ot implements Runnable {
    private final Runnable block;

    public ot(Runnable block) {
        this.block = block;
    }

    @Override
    public void run() {
        block.run();
    }
}
