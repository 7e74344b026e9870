// Stands for an AdMob task result type (obfuscated, library internal).
package com.google.android.gms.internal.ads;

public class tq {
}
