// Stand-in for the AppLovin MAX SDK's banner view (not served): a load shows a blank ad.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {
    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public void loadAd() {
        // A banner is 50 dp high.
        if (getChildCount() == 0) addView(new android.view.View(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (50 * getResources().getDisplayMetrics().density)));
    }
}
