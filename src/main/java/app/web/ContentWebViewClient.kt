package app.web

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Kind 0 tells its screen (a () -> Unit target) once the page has finished loading; other kinds
 * are the web search page's client.
 */
class ContentWebViewClient(val target: Any?, val kind: Int) : WebViewClient() {
    constructor(onFinished: () -> Unit) : this(onFinished, 0)

    @Suppress("UNCHECKED_CAST")
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        if (kind == 0) (target as () -> Unit)()
    }
}
