// Stand-in for AdMob's initialization callback binder (AdMob is not served): t2 = onInitializationComplete.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import java.util.List;

public interface Z7_2 {
    void t2(List<Object> statuses) throws RemoteException;
}
