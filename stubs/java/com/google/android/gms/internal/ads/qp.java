// Stand-in for an obfuscated AdMob class (library internal, not served), only named by its callers.
package com.google.android.gms.internal.ads;

public class qp {
}
