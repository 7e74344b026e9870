// Stand-in for an R8-merged AdMob/Tink class (library internal, not served), built with a kind.
package com.google.android.gms.internal.ads;

public class bu {
    public final int kind;

    public bu(int kind) {
        this.kind = kind;
    }
}
