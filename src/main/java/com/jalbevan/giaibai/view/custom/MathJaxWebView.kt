package com.jalbevan.giaibai.view.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** A WebView that shows a content's HTML (formulas typeset by the page's MathJax script). */
class MathJaxWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    init {
        @SuppressLint("SetJavaScriptEnabled")
        settings.javaScriptEnabled = true
    }

    /** Shows [html]; [images] are the pictures the content links to, loaded by the page itself. */
    fun display(html: String?, images: ArrayList<String>) {
        loadDataWithBaseURL(null, html ?: "", "text/html", "utf-8", null)
    }

    /** Shows an answer's HTML with its attached pictures. */
    fun loadContent(content: String?, attachments: List<String>?) = display(content, ArrayList(attachments ?: emptyList()))
}
