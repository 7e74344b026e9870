// Stand-in for AdMob's adapter status map handed to the initialization callback; ad networks are not rebuilt.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
