// Stand-in for Play services' DynamiteModule.VersionPolicy.SelectionResult (library internal, not served).
package com.google.android.gms.internal.ads;

public class Jd {
    public int a; // local version
    public int b; // remote version
    public int c; // selection: -1 local, 1 remote, 0 none
}
