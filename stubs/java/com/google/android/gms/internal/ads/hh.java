// Stands for an R8-merged class in the AdMob package (library internal) that wraps one object: a
// service binder, or the file a captured photo is written to (CameraX OutputFileOptions).
package com.google.android.gms.internal.ads;

public class hh {
    public final Object a;

    public hh(Object a) {
        this.a = a;
    }
}
