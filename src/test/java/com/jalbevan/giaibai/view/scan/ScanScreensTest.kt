/*
 * Exercises the scan flow end to end with Robolectric: the camera or a picked photo feeds
 * ScanResultSheet, which reads text through TextRecognizer, and the text under the crop frame
 * drives an out-of-book search, web pages, or translation. pageReads sets what the recognizer
 * returns, pickImage answers a pending picker with a generated PNG, and dragFrame moves the crop
 * frame with touch events once the photo is laid out. openScanner also keeps the main screen's
 * controller in mainScreen, so one test can hand the scanner's result back to it. The attach
 * camera's gallery and capture paths are checked for the PhotoSelected they return.
 */
package com.jalbevan.giaibai.view.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.webkit.WebResourceRequest
import androidx.databinding.DataBindingUtil
import app.databinding.IconRowBinding
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.databinding.ScanResultBindingImpl
import app.main.MainTab
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.storage.UserPrefs
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.view.MainActivity
import app.databinding.CameraScanBinding2
import app.dialog.ContentDialogFragment
import app.dialog.ErrorDialogFragment
import app.scan.menu.CropSettings
import app.scan.result.ScanResultSheet
import app.scan.result2.ScanResultFragment
import app.scan.result2.ScanSucceed
import app.translate.TranslateFragment
import app.websearch.SearchFragment
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognizer
import com.jalbevan.giaibai.model.OutbookInAppAnswerModel
import com.jalbevan.giaibai.model.PhotoSelected
import com.jalbevan.giaibai.view.custom.camera.CameraActivity
import com.jalbevan.giaibai.view.social.detail.SocialDetailActivity
import preview.PhotoPreviewFragment
import preview.PhotoType
import java.io.File
import java.time.Duration
import webview.WebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import testing.Backend

/** The scan camera, its result sheet and its pages (out-of-book search, web pages, translation), and the photo-attach camera. */
@RunWith(RobolectricTestRunner::class)
class ScanScreensTest {
    @Before
    fun start() = Backend.start()

    @After
    fun noMorePageText() {
        // The recognizer's text is static, so each test clears it to keep its lines from leaking
        // into the next test.
        TextRecognizer.pageText = null
    }

    /**
     * What the recogniser reads on the next photos: one line per text, each at its box in photo
     * pixels. The sheet's crop frame on a 320 px wide photo spans 32..288 by 70..220.
     */
    private fun pageReads(vararg lines: Pair<String, Rect>, language: String = "vi") {
        // Each pair becomes one block holding one line holding one element with that box, so every
        // line can be placed against the frame by its own box.
        val blocks = lines.map { (text, box) -> Text.TextBlock(listOf(Text.Line(text, language, listOf(Text.Element(box))))) }
        TextRecognizer.pageText = Text(lines.joinToString("\n") { it.first }, blocks)
    }

    /** Once the photo has been laid out under it, the user drags the sheet's crop frame down by dy px. */
    private fun dragFrame(sheet: ScanResultSheet, dy: Float) {
        val crop = sheet.binding.cropOverlay
        // Time passes while the photo loads and the sheet lays it out.
        Backend.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); sheet.viewModel.textBlocks.value != null && crop.height > 0 }
        val x = crop.mFrameRect.centerX()
        val y = crop.mFrameRect.centerY()
        // Down at the frame's centre, a move by dy, and up at the same point, all with zero times
        // and no meta state, make one drag.
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to y + dy, MotionEvent.ACTION_UP to y + dy))
            crop.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, at, 0))
        // The drag's effects are posted, so the looper is drained before the caller checks the new
        // text.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Answers the activity's pending picker with a page photo (320 x 448 px). */
    private fun pickImage(activity: Activity) {
        val file = File(activity.cacheDir, "page.png")
        // A blank 320 x 448 bitmap is enough, because the text comes from pageReads and not from
        // the pixels.
        file.outputStream().use { Bitmap.createBitmap(320, 448, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The picker must have been started for a result; it is answered with RESULT_OK and a file
        // URI for the written photo.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * This is set only by openScanner, so newIntent can be used only in tests that opened the
     * scanner that way.
     */
    private lateinit var mainScreen: ActivityController<MainActivity>

    /** Opens the scanner as a user does: class 6 chosen, the centre button of the main screen. */
    private fun openScanner(): ScanActivity {
        UserPrefs(RuntimeEnvironment.getApplication()).setSolverClassId(6)
        mainScreen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = mainScreen.get()
        // The action button is a sibling of the fragment container, so it is found among the
        // container's parent's direct children.
        val root = main.findViewById<View>(R.id.fragment_container)!!.parent as ViewGroup
        BaseApplication.isLoading = false
        (0 until root.childCount).map(root::getChildAt).single { it.id == R.id.btnAction }.performClick()
        // The scanner is built from the intent the button started, so it receives what the main
        // screen passed along.
        val scanner = Robolectric.buildActivity(ScanActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The mode menu centres its first mode 50 ms after the screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return scanner
    }

    /** Taps a mode in the scanner's menu row. */
    private fun tapMode(activity: ScanActivity, mode: CropSettings) {
        // A mode's index is its position in the menu row.
        activity.binding.recyclerView.findViewHolderForAdapterPosition(mode.index)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The shutter's photo is shown and read, the frame is dragged onto the lower line, and asking
     * that line sends the user back to the main screen's social tab.
     */
    @Test
    fun theShutterTakesAPhotoThatTheSheetShowsAndReadsAndItsQuestionLeadsToTheSocialTab() {
        Backend.login("google-an-001", "an-secret", "Google")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = openScanner()
        // The camera's 480 px wide photo shows 320 px wide: one line sits under the crop frame, one below it.
        pageReads("Tìm x biết 2x + 3 = 7" to Rect(60, 160, 400, 190), "Cho tam giác ABC vuông tại A" to Rect(60, 420, 400, 450))
        (activity.binding as CameraScanBinding2).scanButton.performClick()
        val sheet = { activity.supportFragmentManager.fragments.filterIsInstance<ScanResultSheet>().singleOrNull() }
        // The photo is shown and read, and the spinner goes.
        Backend.idleUntil { sheet()?.viewModel?.textBlocks?.value != null }
        val binding = sheet()!!.binding as ScanResultBindingImpl
        assertEquals(View.VISIBLE, binding.imageView.visibility)
        assertTrue(sheet()!!.viewModel.imageFile.value!!.length() > 0)
        assertFalse(activity.progressHud?.a?.isShowing == true)
        // The frame lies over the photo; dragged down onto the second line, it reads that line alone.
        dragFrame(sheet()!!, 180f)
        // After layout, the overlay matches the photo's height, so the frame's drag range is the
        // photo.
        assertEquals(binding.imageView.height, binding.cropOverlay.height)
        // The text read from the frame ends with a space after the line.
        Backend.idleUntil { sheet()!!.viewModel.recognizedText.value == "Cho tam giác ABC vuông tại A " }
        binding.askText.performClick()
        val confirm = { activity.supportFragmentManager.findFragmentByTag("ConfirmDialog") as ContentDialogFragment? }
        Backend.idleUntil { confirm()?.view != null }
        confirm()!!.binding.labelView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val social = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, social.component!!.className)
        // The main screen below takes it and shows the social tab.
        mainScreen.newIntent(social)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainTab.SOCIAL.id, mainScreen.get().findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId)
    }

    @Test
    fun theScannerShowsTheClassAndModesAndADeniedCameraOffersTheSettings() {
        // Without a login or camera permission, the shutter offers the app's settings through a
        // confirmation dialog.
        val activity = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        assertEquals("Sách Lớp ${activity.viewModel.className}", activity.binding.titleText.text.toString())
        // The menu row has three modes.
        assertEquals(3, activity.menuAdapter.itemCount)
        (activity.binding as CameraScanBinding2).scanButton.performClick()
        val confirm = { activity.supportFragmentManager.findFragmentByTag("ConfirmDialog") as ContentDialogFragment? }
        Backend.idleUntil { confirm()?.view != null }
        confirm()!!.binding.labelView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming starts the system's app-details settings screen.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(activity).nextStartedActivity.action)
    }

    /**
     * In out-of-book mode, a picked page's framed question brings back one page per question found
     * plus a web search page.
     */
    @Test
    fun aPickedPageSearchedOutOfTheBooksListsTheServersQuestionsAndTheWebPages() {
        Backend.login("google-an-001", "an-secret", "Google")
        val activity = openScanner()
        tapMode(activity, CropSettings.OUTBOOK)
        // The question lies inside the crop frame, the page number below it.
        pageReads("Ý nghĩa truyện Thánh Gióng" to Rect(40, 100, 280, 130), "Trang 12" to Rect(40, 300, 120, 330))
        (activity.binding as CameraScanBinding2).galleryButton.performClick()
        pickImage(activity)
        val sheet = { activity.supportFragmentManager.fragments.filterIsInstance<ScanResultSheet>().singleOrNull() }
        Backend.idleUntil { sheet()?.view != null }
        assertEquals("Tìm Ngoài Sách", sheet()!!.viewModel.pageTitle.get())
        val page = sheet()!!.currentPage() as ScanResultFragment
        // Undragged, the frame reads the question under it once the photo is laid out.
        Backend.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); page.viewModel.state.value is ScanSucceed }
        // The sheet fills the screen: the photo from its top, the result card half up as the sheet sets it.
        val binding = sheet()!!.binding
        // Returns a view's y position on screen.
        val onScreen = { v: View -> IntArray(2).also(v::getLocationOnScreen)[1] }
        assertEquals(BottomSheetBehavior.STATE_HALF_EXPANDED, BottomSheetBehavior.from(binding.cardView).state)
        // The photo starts at the screen's top, and the card sits at its own top edge, so neither
        // is offset.
        assertEquals(listOf(0, binding.cardView.top), listOf(onScreen(binding.imageView), onScreen(binding.cardView)))
        val found = (page.viewModel.state.value as ScanSucceed).result as List<*>
        // One page for the question found, then the web page.
        assertEquals(listOf("Bài 1", "Google"), (0 until page.adapter.count).map { page.adapter.getPageTitle(it) })
        // The question's page shows it and lists its answers from the server.
        val question = { page.adapter.fragments.getOrNull(0) as app.scan.result3.ScanResultFragment? }
        Backend.idleUntil { question()?.adapter?.items?.isNotEmpty() == true }
        assertEquals("Nêu ý nghĩa truyện Thánh Gióng", question()!!.binding.titleText.text.toString())
        // The server lists answers 2 and 3 for the matched question.
        assertEquals(listOf(2, 3), question()!!.adapter.items.map { (it as OutbookInAppAnswerModel).id })
        page.binding.viewPager.currentItem = 1
        Backend.idleUntil { (page.adapter.fragments.getOrNull(1) as SearchFragment?)?.webView != null }
        val web = page.adapter.fragments[1] as SearchFragment
        // The search query is the line read, with its trailing space, percent-encoded, plus the lr
        // and cr parameters.
        assertEquals("https://www.google.com/search?q=%C3%9D%20ngh%C4%A9a%20truy%E1%BB%87n%20Th%C3%A1nh%20Gi%C3%B3ng%20&lr=lang_vi&cr=countryVN", shadowOf(web.webView).lastLoadedUrl)
        // The WebView is attached as the first child of the fragment's frame.
        assertEquals(web.webView, web.binding.frameLayout.getChildAt(0))
    }

    /**
     * A link followed from the web search opens over the scan pages in a WebViewFragment, and the
     * back arrow removes it again.
     */
    @Test
    fun aLinkTappedOnTheWebSearchOpensItsResultPageOverTheScanPages() {
        Backend.login("google-an-001", "an-secret", "Google")
        val activity = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        // The scanner is opened without the main screen, and the mode is selected through the
        // adapter instead of a tap.
        activity.menuAdapter.selectTab(CropSettings.OUTBOOK.index)
        (activity.binding as CameraScanBinding2).galleryButton.performClick()
        pickImage(activity)
        val sheet = { activity.supportFragmentManager.fragments.filterIsInstance<ScanResultSheet>().singleOrNull() }
        Backend.idleUntil { sheet()?.view != null }
        val page = sheet()!!.currentPage() as ScanResultFragment
        // onData supplies the question text directly, so no recognizer text is needed.
        page.onData("Ý nghĩa truyện Thánh Gióng")
        Backend.idleUntil { page.viewModel.state.value is ScanSucceed }
        page.binding.viewPager.currentItem = 1
        Backend.idleUntil { (page.adapter.fragments.getOrNull(1) as SearchFragment?)?.webView != null }
        val web = page.adapter.fragments[1] as SearchFragment
        // The web view asks its client before it follows a tapped link away from the search.
        val link = "https://hoc24.vn/cau-hoi/1"
        // The request is a user-initiated main-frame GET that is not a redirect, as a tapped link
        // would be.
        val tap = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A true result means the client handles the link itself, so the search view does not
        // follow it.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(web.webView!!, tap))
        shadowOf(Looper.getMainLooper()).idle()
        val detail = sheet()!!.childFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
        assertEquals(link, shadowOf(detail.webView).lastLoadedUrl)
        // The search view is still on its own search URL.
        assertEquals(web.searchUrl, shadowOf(web.webView).lastLoadedUrl)
        // Once loaded, the site's own chrome is hidden; the back arrow returns to the search.
        detail.webViewClient.onPageFinished(detail.webView!!, link)
        // After the page finishes loading, the fragment evaluates its injected script, and that
        // script is the last one evaluated on the view.
        assertEquals(detail.injectedScript, shadowOf(detail.webView).lastEvaluatedJavascript)
        detail.binding.imageView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The detail fragment is removed and the result page underneath is resumed again.
        assertTrue(sheet()!!.childFragmentManager.fragments.none { it is WebViewFragment } && page.isResumed)
    }

    @Test
    fun theAttachCameraReturnsThePickedPhoto() {
        val activity = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        activity.binding.galleryButton.performClick()
        pickImage(activity)
        // A picked photo finishes the camera at once with RESULT_OK.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The photo comes back as a PhotoSelected extra whose file is not empty.
        val photo = shadowOf(activity).resultIntent.getSerializableExtra("CODE_RESULT_DATA") as PhotoSelected
        assertTrue(photo.file!!.length() > 0)
    }

    @Test
    fun theAttachCameraTakesAPictureIntoThePhotoToolsAndReturnsIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        // The camera must be ready before flash and capture are used.
        Backend.idleUntil { activity.camera != null }
        activity.binding.flashButton.performClick()
        // Each flash tap flips the button's selected state.
        assertTrue(activity.binding.flashButton.isSelected)
        activity.binding.flashButton.performClick()
        assertFalse(activity.binding.flashButton.isSelected)
        // Tapping the preview captures a photo and opens the drawing package's ScanFragment over
        // it.
        activity.binding.backgroundImageView.performClick()
        val tools = { activity.supportFragmentManager.fragments.filterIsInstance<app.drawing.ScanFragment>().singleOrNull() }
        Backend.idleUntil { tools()?.view != null }
        // The tools' views are reached through the IconRowBinding on the fragment's root view.
        val controls = DataBindingUtil.getBinding<IconRowBinding>(tools()!!.requireView())!!
        // Close, crop, paint and the confirm word lay out where they can be seen and tapped.
        Backend.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); controls.root.height > 0 }
        for (control in listOf(controls.leftIcon, controls.rightIcon, controls.trailingIcon, controls.titleView))
            assertTrue(control.width > 0 && control.height > 0 && control.isShown)
        assertEquals("Xong", controls.titleView.text.toString())
        // Confirming in the tools finishes the camera with the picture.
        controls.titleView.performClick()
        Backend.idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val photo = shadowOf(activity).resultIntent.getSerializableExtra("CODE_RESULT_DATA") as PhotoSelected
        assertTrue(photo.file!!.length() > 0)
    }

    @Test
    fun theTranslatorTakesTheEnglishLineInsideTheFrameAndSaysWhenItsModelIsMissing() {
        val activity = openScanner()
        // Translator mode looks for English inside the frame and fetches a translation model for
        // it.
        tapMode(activity, CropSettings.TRANSLATOR)
        pageReads("The cat sat on the mat" to Rect(40, 100, 280, 130), "Page 12" to Rect(40, 300, 120, 330), language = "en")
        (activity.binding as CameraScanBinding2).galleryButton.performClick()
        pickImage(activity)
        val sheet = { activity.supportFragmentManager.fragments.filterIsInstance<ScanResultSheet>().singleOrNull() }
        Backend.idleUntil { sheet()?.view != null }
        assertEquals("Dịch Tiếng Anh", sheet()!!.viewModel.pageTitle.get())
        val page = sheet()!!.currentPage() as TranslateFragment
        // A 10 px drag moves the frame from 70..220 to 80..230, which still holds the English line
        // at 100..130.
        dragFrame(sheet()!!, 10f)
        // English found inside the frame: the translation model is fetched, and the stand-in has none.
        val error = { activity.supportFragmentManager.fragments.filterIsInstance<ErrorDialogFragment>().singleOrNull() }
        Backend.idleUntil { error()?.view != null }
        // The fetch fails here, and the error dialog carries this message under KEY_ERROR.
        assertEquals("Lỗi tải dữ liệu dịch", error()!!.requireArguments().getString("KEY_ERROR"))
        // English was still detected even though the model fetch failed.
        assertTrue(page.viewModel.hasEnglish)
    }

    /**
     * From a post's photo preview, an out-of-book search whose answer is copied into the post's
     * answer field.
     */
    @Test
    fun aPostPhotoSearchedOutOfTheBooksCopiesAnAnswerIntoThePostsAnswerField() {
        Backend.login("google-an-001", "an-secret", "Google")
        val post = Robolectric.buildActivity(SocialDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            SocialDetailActivity::class.java).putExtra("KEY_POST_ID", 1)).setup().get()
        // The post must have loaded before the preview is opened over it.
        Backend.idleUntil { post.viewModel.postModelLiveData.value != null }
        val photo = File(post.cacheDir, "post.png")
        photo.outputStream().use { Bitmap.createBitmap(320, 448, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The preview as TaskDispatcher.onPhotoSelected opens it (no screen of this build opens it yet).
        PhotoPreviewFragment().apply {
            // The preview expects the photo under KEY_FILE and its kind under KEY_TYPE.
            arguments = Bundle().apply { putSerializable("KEY_FILE", PhotoSelected(photo, "")); putSerializable("KEY_TYPE", PhotoType.PHOTO) }
        }.show(post.supportFragmentManager, "")
        val preview = { post.supportFragmentManager.fragments.filterIsInstance<PhotoPreviewFragment>().single() }
        // The photo view is given time to lay out before searching, so the search has a laid-out
        // photo.
        Backend.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); preview().binding.photoView.width > 0 }
        // One line, at 40..200 by 100..130, lies inside the crop frame.
        pageReads("Ý nghĩa truyện Thánh Gióng" to Rect(40, 100, 200, 130))
        preview().binding.searchButton.performClick()
        val confirm = { post.supportFragmentManager.findFragmentByTag("ConfirmDialog") as ContentDialogFragment? }
        Backend.idleUntil { confirm()?.view != null }
        confirm()!!.binding.labelView.performClick()
        val sheet = { post.supportFragmentManager.fragments.filterIsInstance<ScanResultSheet>().singleOrNull() }
        Backend.idleUntil { sheet()?.view != null }
        // A 10 px drag keeps that line inside the frame.
        dragFrame(sheet()!!, 10f)
        val page = sheet()!!.currentPage() as ScanResultFragment
        Backend.idleUntil { page.viewModel.state.value is ScanSucceed }
        val question = { page.adapter.fragments.getOrNull(0) as app.scan.result3.ScanResultFragment? }
        Backend.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); question()?.binding?.recycler?.findViewHolderForAdapterPosition(0) != null }
        // The post's search offers to copy each answer; its text goes into the post's answer field.
        val row = question()!!.binding.recycler.findViewHolderForAdapterPosition(0) as app.ui.content.ContentItemViewHolder
        // The copy button shows on answer rows in this flow.
        assertEquals(View.VISIBLE, row.binding.btnSendText.visibility)
        row.binding.btnSendText.performClick()
        // Copying closes the sheet.
        Backend.idleUntil { sheet() == null }
        // The answer's text is put into the post's content field.
        assertEquals("Ca ngợi tinh thần yêu nước, sức mạnh đoàn kết chống giặc.", post.viewModel.content.get())
    }
}
