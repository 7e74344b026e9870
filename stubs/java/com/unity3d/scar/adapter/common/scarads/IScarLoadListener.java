// Stand-in for the Unity Ads SDK's AdMob (SCAR) load listener (not served).
package com.unity3d.scar.adapter.common.scarads;

public interface IScarLoadListener {
    void onAdLoaded();
}
