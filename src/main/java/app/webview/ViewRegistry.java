/*
 * One shared instance holding two raw lists, one for views and one for pending views, which
 * callers change directly.
 */
package app.webview;

import java.util.ArrayList;

public final class ViewRegistry {

    public static final ViewRegistry shared = new ViewRegistry();
    public final ArrayList views = new ArrayList<>();
    public final ArrayList pendingViews = new ArrayList<>();
}
