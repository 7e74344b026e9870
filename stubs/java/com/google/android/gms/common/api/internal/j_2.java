// Stands for play-services-base's RemoteCall (obfuscated, library internal): runs a call on a
// connected client and completes the task source.
package com.google.android.gms.common.api.internal;

public interface j_2 {
    void f(Object client, Object completion) throws android.os.RemoteException;
}
