// Stand-in for libGDX's Android backend activity (gdx-backend-android needs its native libraries,
// which do not load under Robolectric): it keeps the game it is given and runs its create().
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import com.badlogic.gdx.ApplicationListener;

public class AndroidApplication extends Activity {
    protected ApplicationListener listener;
    protected AndroidApplicationConfiguration config;

    public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        this.config = config;
    }

    public Context getContext() {
        return this;
    }
}
