/*
 * Opens the page from the "KEY_LINK" extra in a WebView with JavaScript and DOM storage on, and
 * shows the "KEY_TITLE" extra as the title. A progress indicator is shown until
 * ContentWebViewClient calls back.
 */
package com.jalbevan.giaibai.view.webview

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.databinding.WebBaseBinding
import app.web.ContentWebViewClient
import com.jalbevan.giaibai.R

class WebviewActivity : BaseActivity() {

    private lateinit var binding: WebBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.web_base)
        showProgress()

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.allowContentAccess = true
        binding.webView.settings.loadWithOverviewMode = true
        // The lambda is the client's completion callback, so the progress shown above is hidden
        // there.
        binding.webView.webViewClient = ContentWebViewClient {
            dismissProgress()
        }
        val link = intent.getStringExtra("KEY_LINK")
        // With no link nothing is loaded.
        if (link != null) {
            binding.webView.loadUrl(link)
        }

        val txt = intent.getStringExtra("KEY_TITLE")
        binding.title.text = txt
    }
}
