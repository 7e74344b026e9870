/*
 * Shows a link in a WebView placed inside the image_frame layout's frame. onCreateView inflates
 * the binding and, when the arguments hold KEY_LINK, builds the WebView on first use: it picks a
 * page script for links on two hosts, enables JavaScript, attaches the shared ContentWebViewClient
 * and sets full-size layout params. The view is then moved into the current frame and the link
 * loaded. Tapping the image view pops the fragment back stack.
 */
package webview

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.databinding.ImageFrameBinding
import com.jalbevan.giaibai.R
import web.ContentWebViewClient

class WebViewFragment : BaseFragment() {
    var webView: WebView? = null
    lateinit var binding: ImageFrameBinding
    /**
     * Stays empty unless the link matches one of the two hosts, and is set only while the WebView
     * is first built.
     */
    var injectedScript = ""
    /**
     * Created with the fragment instance and kind 3, and reused by every WebView this fragment
     * builds.
     */
    val webViewClient = ContentWebViewClient(this, 3)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and without attaching, so the container argument plays no part.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.image_frame, null, false
        )
        arguments?.let { bundle ->
            if (bundle.containsKey("KEY_LINK")) {
                // An absent or null value yields the empty default, which matches neither host and
                // still gets loaded.
                val link = bundle.getString("KEY_LINK", "")
                Log.d("ddd", link)
                // The WebView is built once per fragment instance; later calls reuse it, attach it
                // to the new frame and load the new link.
                if (webView == null) {

                    // Host matching ignores case, so a link with an upper-case host still selects
                    // this script.
                    if (link.contains("hoc24.vn/", true)) {
                        injectedScript =
                            "document.getElementsByClassName('settings-sidebar is-active')[0].style.display = 'none';document.getElementsByClassName('column is-hidden-touch')[0].style.display = 'none';document.getElementsByClassName('card')[0].style.display = 'none';var divs = document.getElementsByClassName('has-text-centered gg-ads'); for(var i = 0; i < divs.length; i++){  divs[i].style.display = 'none';}var divs = document.getElementsByClassName('card is-post'); for(var i = 0; i < divs.length; i++){ if(i >0 ) divs[i].style.display = 'none';}"
                    } else if (link.contains("olm.vn/", true)) {
                        injectedScript =
                            "document.getElementsByClassName('span12')[0].style.display = 'none';document.getElementsByClassName('input-represent')[0].style.display = 'none';"
                    }
                    webView = WebView(requireContext())
                    webView?.settings?.apply {
                        javaScriptEnabled = true
                    }
                    webView?.webViewClient = webViewClient
                    webView?.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
                binding.frameLayout.removeAllViews()
                (webView?.parent as? ViewGroup)?.removeView(webView)
                binding.frameLayout.addView(webView)
                webView?.loadUrl(link)
            }
        }
        binding.imageView.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        return binding.root
    }

}
