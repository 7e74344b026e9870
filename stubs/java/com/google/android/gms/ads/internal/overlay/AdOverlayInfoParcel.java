// Stand-in for AdMob's AdOverlayInfoParcel (AdMob is not served): the fields the overlay launcher reads.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

public class AdOverlayInfoParcel implements Parcelable {
    public interface ClickListener { void onAdClicked(); }
    public interface AdListener { void J(); }
    public interface ActivityHolder { Activity w(); }
    public static class VersionInfo { public boolean f; }

    public int m;
    public Object e;
    public ClickListener d;
    public AdListener A;
    public ActivityHolder f;
    public AdLaunchInfo c;
    public Object k;
    public VersionInfo o = new VersionInfo();

    @Override public int describeContents() { return 0; }
    /**
     * Only m is written, unlike the SDK's parcel, which writes all of its fields.
     */
    @Override public void writeToParcel(Parcel dest, int flags) { dest.writeInt(m); }
}
