// Stand-in for material's SideSheetBehavior (newer than the served material 1.4.0):
// m = parent width, l = child width, n = inner margin; viewRef = the sheet, startSettling moves it to a
// state (here it only takes the state: no drag helper runs).
package com.google.android.material.sidesheet;

import android.view.View;

public class SideSheetBehavior<V extends View> {
    public int m;
    public int l;
    public int n;
    public java.lang.ref.WeakReference<V> viewRef = new java.lang.ref.WeakReference<>(null);
    public int state;

    public void startSettling(View child, int state, boolean isReleasing) {
        this.state = state;
    }
}
