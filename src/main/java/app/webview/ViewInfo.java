/*
 * Records a view with a listener, keeping the view inside a ViewReference along with the canonical
 * name of its runtime class.
 */
package app.webview;

import android.view.View;

import reference.ViewReference;

import session.ViewListener;

public final class ViewInfo {

    public final ViewReference viewData;
    public final String className;
    public final ViewListener listener;

    public ViewInfo(View view, ViewListener listener) {
        this.viewData = new ViewReference(view);
        // getCanonicalName returns null for anonymous and local classes, so className can be null.
        this.className = view.getClass().getCanonicalName();
        this.listener = listener;
    }
}
