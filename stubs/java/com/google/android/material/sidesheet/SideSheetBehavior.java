// Stand-in for material's SideSheetBehavior (newer than the served material 1.4.0):
// m = parent width, l = child width, n = inner margin.
package com.google.android.material.sidesheet;

import android.view.View;

public class SideSheetBehavior<V extends View> {
    public int m;
    public int l;
    public int n;
}
