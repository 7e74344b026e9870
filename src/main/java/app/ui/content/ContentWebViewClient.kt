/*
 * Marks an answer as loaded when its web view finishes a page, and once the loaded set covers
 * every adapter item, ends the fragment's loading state and shows the list at full opacity.
 */
package app.ui.content

import android.webkit.WebView
import android.webkit.WebViewClient
import com.jalbevan.giaibai.model.OutbookInAppAnswerModel
import java.util.LinkedHashSet
import app.scan.result3.ScanResultFragment
import app.work2.TaskDispatcher

class ContentWebViewClient(
	val adapter: ContentAdapter,
	val model: OutbookInAppAnswerModel
) : WebViewClient() {
	override fun onPageFinished(view: WebView, url: String) {
		super.onPageFinished(view, url)

		// The set keeps one copy of each id, so a page that loads again does not count twice
		// toward the total.
		adapter.apply {
			(selection as LinkedHashSet<Any?>).add(model.id)
			// Once every answer page has loaded, stop loading and show the list
			if ((selection as LinkedHashSet<*>).size >= items.size) {
				val fragment = (listener as TaskDispatcher).target as ScanResultFragment
				fragment.viewModel.isLoading.set(false)
				fragment.getBinding().recyclerView.alpha = 1F
			}
		}
	}
}
