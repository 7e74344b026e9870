// Stand-in for KProgressHUD (com.kaopiz:kprogresshud, not served), under the short names the app
// calls: h = KProgressHUD, its fields e = context, a = dialog, b = dim amount, c = background
// colour, d = corner radius, f = grace/animate speed; a(style) = setStyle.
package com.kaopiz.kprogresshud;

import android.app.Activity;

public class h {
    public Activity e;
    public f_2 a;
    public float b;
    public int c;
    public float d;
    public int f;
    public g_2 style;

    public h a(g_2 style) {
        this.style = style;
        return this;
    }
}
