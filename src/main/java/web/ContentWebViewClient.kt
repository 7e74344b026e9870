package web

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jalbevan.giaibai.view.solver.detail.SolverDetailActivity
import webview.WebViewFragment

/**
 * Kind 3: a web result page (WebViewFragment) runs its injected script once loaded, hiding the
 * site's own chrome. Kind 5: the solution page (SolverDetailActivity) hides its loading view.
 */
class ContentWebViewClient(val target: Any, val kind: Int) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        if (kind == 3) {
            val script = (target as WebViewFragment).injectedScript
            if (script.isNotEmpty()) view.evaluateJavascript(script, null)
        } else {
            (target as SolverDetailActivity).binding.loadingView.visibility = View.GONE
        }
    }
}
