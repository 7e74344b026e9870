// Stand-in for KProgressHUD's ProgressDialog (com.kaopiz:kprogresshud, not served): the dialog
// that shows the spinner with the owner's dim amount.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

public class f_2 extends Dialog {
    private final h owner;

    public f_2(h owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(getContext()));
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = owner.b;
            window.setAttributes(params);
        }
    }
}
