// Stand-in for libGDX's Android backend activity (gdx-backend-android needs its native libraries,
// which do not load under Robolectric): it runs the game it is given on libGDX's headless backend
// (its own loop thread, files, input, audio) with a GL that draws nothing, so the game's rules run.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

public class AndroidApplication extends Activity {
    protected ApplicationListener listener;
    protected AndroidApplicationConfiguration config;
    public HeadlessApplication host;

    public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        this.config = config;
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class},
                (proxy, method, args) -> {
                    // Shaders compile and link; every other query answers zero.
                    if ((method.getName().equals("glGetShaderiv") || method.getName().equals("glGetProgramiv"))
                            && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS)) {
                        ((IntBuffer) args[2]).put(0, 1);
                    }
                    if (method.getName().equals("glCreateShader") || method.getName().equals("glCreateProgram")) return 1;
                    Class<?> type = method.getReturnType();
                    if (type == int.class) return 0;
                    if (type == boolean.class) return false;
                    if (type == float.class) return 0f;
                    return type == String.class ? "" : null;
                });
        host = new HeadlessApplication(listener);
    }

    @Override
    protected void onDestroy() {
        if (host != null) host.exit();
        super.onDestroy();
    }

    public Context getContext() {
        return this;
    }
}
