// Stand-in for AdMob's ad listener binder (AdMob is not served): M = onAdFailedToLoad(code).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface bb_2 {
    void M(int code) throws RemoteException;
}
