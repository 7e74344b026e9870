// Stand-in for the Google Mobile Ads SDK's banner view (AdMob, not served): a load shows a blank ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // A banner is 50 dp high.
        if (getChildCount() == 0) addView(new android.view.View(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (50 * getResources().getDisplayMetrics().density)));
    }

    public void setAdSize(AdSize size) {
        this.adSize = size;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        removeAllViews();
    }

    private AdSize adSize;
    private String adUnitId;
}
