// Stand-in for AppBarLayout's insets state, which the served material library keeps private
// (lastInsets = i, statusBarForeground = x, package-private getTopInset).
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import androidx.core.view.WindowInsetsCompat;

public class AppBarInsetsLayout extends LinearLayout {
    public WindowInsetsCompat i;
    public Drawable x;

    public AppBarInsetsLayout(Context context) {
        super(context);
    }

    public int getTopInset() {
        return i != null ? i.getSystemWindowInsetTop() : 0;
    }
}
