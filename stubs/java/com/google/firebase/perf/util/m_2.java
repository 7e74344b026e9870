// Stand-in for Firebase Performance's Timer (firebase-perf, not on the build's class path):
// c() = getDurationMicros since it was made.
package com.google.firebase.perf.util;

public class m_2 {
    private final long startNanos = System.nanoTime();

    public long c() {
        return (System.nanoTime() - startNanos) / 1000;
    }
}
