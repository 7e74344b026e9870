// Stand-in for an R8 outline host that the shrinker placed in AdColony's package: h(n, suffix)
// is the string concatenation "" + n + suffix.
package com.adcolony.sdk;

public final class A_2 {
    public static String h(int n, String suffix) {
        return n + suffix;
    }
}
