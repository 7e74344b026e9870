/*
 * Runs a Google web search for the text it receives, in a WebView that is created lazily on the
 * first onData call. onCreateView inflates R.layout.prize_content into a ProgressFrameBinding and
 * binds a PrizeViewModel as its state. onData builds the query URL, loads it and clears the
 * inherited enabled flag. Each further search therefore needs enabled to be set true again.
 */
package app.websearch

import app.web.ContentWebViewClient
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.databinding.ProgressFrameBinding
import com.jalbevan.giaibai.R

class SearchFragment: BaseFragment(){

    lateinit var  binding: ProgressFrameBinding
    lateinit var viewModel: PrizeViewModel
    var webView: WebView? = null
    var searchUrl = ""
    val webViewClient = ContentWebViewClient(this, 2)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation uses no parent and does not attach, so the returned root is added by the
        // fragment machinery.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.prize_content, null, false)
        viewModel = ViewModelProvider(this).get(PrizeViewModel::class.java)
        binding.lifecycleOwner = this
        binding.state = viewModel

        return binding.root
    }

    override fun onData(data: Any) {
        if(enabled){
            if(webView == null){
                // The WebView is built once. The frame is emptied before it is added, so it is the
                // frame's only child.
                webView = WebView(requireContext())
                webView?.settings?.javaScriptEnabled = true
                webView?.webViewClient = webViewClient
                // The WebView fills the width (MATCH_PARENT, -1) and wraps its height
                // (WRAP_CONTENT, -2).
                webView?.layoutParams = ViewGroup.LayoutParams(-1,-2)
                binding.frameLayout.removeAllViews()
                binding.frameLayout.addView(webView)
            }
            // data must be a String, otherwise this cast throws.
            val type = data as String
            // appendQueryParameter percent-encodes the text, so a space becomes %20. The lr and cr
            // parameters narrow the results to Vietnamese pages and Vietnam.
            val googleSearchUri = Uri.Builder()
            googleSearchUri
                .scheme("https")
                .authority("www.google.com")
                .appendPath("search")
                .appendQueryParameter("q", type)
                .appendQueryParameter("lr", "lang_vi")
                .appendQueryParameter("cr", "countryVN")
            // The built URL is kept in searchUrl as well as loaded.
            searchUrl = googleSearchUri.build().toString()
            webView?.loadUrl(searchUrl)
            // The flag is cleared, so further onData calls are ignored until enabled is set again.
            enabled = false
        }
    }
}
