// Stands for play-services' obfuscated binder proxy base (library internal): d = the remote
// binder, e = its interface descriptor.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class S3_2 {
    public final IBinder d;
    public final String e;

    public S3_2(IBinder remote, String descriptor) {
        this.d = remote;
        this.e = descriptor;
    }
}
