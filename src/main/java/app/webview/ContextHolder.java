/*
 * A single shared holder for an Android Context that callers set and read directly.
 */
package app.webview;

import android.content.Context;

public final class ContextHolder {

    public static final ContextHolder instance = new ContextHolder();

    public Context context;
}
