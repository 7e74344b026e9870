// Stand-in for the Unity Ads SDK's banner view (not served): a load shows a blank ad.
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    /** The banner is the size asked for, in dp. */
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        setLayoutParams(new android.view.ViewGroup.LayoutParams((int) (size.width * density), (int) (size.height * density)));
    }

    public void load() {
        if (getChildCount() == 0) addView(new android.view.View(getContext()));
    }

    public void destroy() {
        removeAllViews();
    }
}
