// Stand-in for the Facebook SDK's login button (Facebook sign-in is not rebuilt, ruling 7): a tap
// starts LoginManager's login from the button's activity, as the SDK's button does.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;
import com.facebook.login.LoginManager;
import java.util.Collections;

public class LoginButton extends Button {
    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Tiếp tục với Facebook");
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF1877F2);
        setOnClickListener(v -> {
            Context c = getContext();
            while (!(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            LoginManager.getInstance().logInWithReadPermissions((Activity) c, Collections.emptyList());
        });
    }
}
