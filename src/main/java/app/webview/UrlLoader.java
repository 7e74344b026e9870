/*
 * Loads a stored URL into a stored WebView when run, so the load can be posted as a Runnable to
 * whatever thread or handler the caller picks.
 */
package app.webview;

import android.webkit.WebView;

public final class UrlLoader implements Runnable {

    public final int mode;
    public final WebView webView;
    public final String url;

    public UrlLoader(WebView webView, String url, int mode) {
        this.mode = mode;
        this.webView = webView;
        this.url = url;
    }

    // Every mode loads the URL the same way.
    @Override
    public void run() {
        switch (mode) {
            case 0:
                webView.loadUrl(url);
                return;
            default:
                webView.loadUrl(url);
        }
    }
}
