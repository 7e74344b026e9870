// Stand-in for AdMob's zzc launch info (AdMob is not served): the intent and how to start it.
package com.google.android.gms.ads.internal.overlay;

import android.content.Intent;

public class AdLaunchInfo {
    public Intent intent;
    public boolean useActivityContext;
    public Object launchListener;
}
