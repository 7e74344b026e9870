package app.web

import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.websearch.SearchFragment
import com.jalbevan.giaibai.R
import webview.WebViewFragment

/**
 * Kind 0 tells its screen (a () -> Unit target) once the page has finished loading. Kind 2 is the
 * web search page's client: a link other than the search itself opens in a web result page
 * (WebViewFragment) over the scan result's pages, and the back arrow there returns to the search.
 */
class ContentWebViewClient(val target: Any?, val kind: Int) : WebViewClient() {
    constructor(onFinished: () -> Unit) : this(onFinished, 0)

    @Suppress("UNCHECKED_CAST")
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        if (kind == 0) (target as () -> Unit)()
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        if (kind != 2) return false
        val page = target as SearchFragment
        val link = request.url.toString()
        if (link == page.searchUrl) return false
        // The search page sits in the out-of-book pages, which sit in the scan result's frame.
        page.requireParentFragment().parentFragmentManager.beginTransaction()
            .add(R.id.contentFrame, WebViewFragment().apply { arguments = Bundle().apply { putString("KEY_LINK", link) } })
            .addToBackStack(null)
            .commit()
        return true
    }
}
