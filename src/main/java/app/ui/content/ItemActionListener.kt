/*
 * Handles the two send buttons of an answer row when the result sheet sits inside
 * SocialDetailActivity. Code 0 turns the answer's HTML into plain text and puts it in the
 * activity's content field; any other code draws the row into a bitmap, saves it to a file and
 * hands it to the activity as a selected photo. Both paths reach the fragment through the
 * adapter's TaskDispatcher target and close the sheet afterwards. When the sheet or activity
 * doesn't match, the click does nothing.
 */
package app.ui.content

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.text.Html
import android.view.View
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.OutbookInAppAnswerModel
import com.jalbevan.giaibai.model.PhotoSelected
import com.jalbevan.giaibai.view.social.detail.SocialDetailActivity
import app.scan.result.ScanResultSheet
import app.scan.result3.ScanResultFragment
import app.ui.FileUtils
import app.work2.TaskDispatcher

class ItemActionListener(
	val pen: ContentAdapter,
	val panel: ContentItemViewHolder,
	val number: Int,
) : View.OnClickListener {
	override fun onClick(rely: View) {
		when (number) {
			0 -> {
				val position = panel.adapterPosition
				// A row no longer bound reports -1, so the click is ignored.
				if (position < 0) return
				val board = (pen.listener as TaskDispatcher).target as ScanResultFragment
				// The sheet is the grandparent fragment; the as? cast gives null when the
				// hierarchy differs, and then nothing happens.
				val controller = board.parentFragment?.parentFragment as? ScanResultSheet
				if (controller != null) {
					if (controller.activity is SocialDetailActivity) {
						// The answer is read from the fragment's own result adapter at the clicked
						// position.
						val newContent = board.adapterScanResult.items[position] as OutbookInAppAnswerModel

						val content = newContent.content
						var convertedFromHtml: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
							Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY).toString()
						} else {
							@Suppress("DEPRECATION") Html.fromHtml(content).toString()
						}
						convertedFromHtml = convertedFromHtml.trim()

						// Each non-overlapping pair of newlines is replaced once, so "a\n\n\nb"
						// becomes "a\n\nb".
						var finalText = convertedFromHtml.toString()
						// Plain-text replacements, then runs of spaces and tabs collapse to one space
						finalText = finalText.replace("\n\n", "\n").replace("`", "").replace(Regex("[ \\t]+"), " ")
						val activity = controller.activity as SocialDetailActivity
						activity.viewModel.content.set(finalText)
						controller.dismiss()
					}
				}
			}

			else -> {
				// Used to find the row's on-screen view; an off-screen row yields no view, so no
				// image is sent but the sheet still closes.
				val viewHolder = panel.adapterPosition
				val targetFragment = (pen.listener as TaskDispatcher).target as ScanResultFragment
				val parentFragment = targetFragment.parentFragment?.parentFragment as? ScanResultSheet
				if (parentFragment != null) {
					if (parentFragment.activity is SocialDetailActivity) {
						val layoutManager = targetFragment.getBinding().recyclerView.layoutManager
						// Measuring with UNSPECIFIED lets the view take its own content size
						// rather than the parent's bounds, and the bitmap is made that size.
						layoutManager?.findViewByPosition(viewHolder)?.findViewById<View>(R.id.parent)?.let { view ->
							view.measure(
								View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
								View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
							)
							view.layout(0, 0, view.measuredWidth, view.measuredHeight)
							val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
							val canvas = Canvas(bitmap)
							view.draw(canvas)

							val context = targetFragment.requireActivity()
							val fileOut = FileUtils.createImageFile(context)
							// The bitmap is written to the file before onPhotoSelected receives
							// it.
							FileUtils.saveBitmap(fileOut, bitmap)

							val commandExecutor = parentFragment.activity as SocialDetailActivity
							commandExecutor.onPhotoSelected(PhotoSelected(fileOut, ""))
						}
						parentFragment.dismiss()
					}
				}
			}
		}
	}
}
