/*
 * Exercises the photo tools reached from a post's detail screen, signed in through Backend before
 * each test. openPreview writes a 60 x 80 PNG to the cache, shows it in PhotoDetailFragment and
 * inserts it. It returns that form together with the IconRowBinding of the ScanFragment the insert
 * opens, and each test opens one tool from that binding. One test crops, closes the preview, and
 * checks the form's selected photo and the rewritten file. The other draws a stroke in
 * EditImageFragment and checks the file was written again.
 */
package app.drawing

import android.content.Intent
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import androidx.databinding.DataBindingUtil
import app.databinding.CropImageBinding
import app.databinding.IconRowBinding
import app.databinding.PostDetailBinding
import app.social.photo.PhotoDetailFragment
import com.jalbevan.giaibai.model.Photo
import com.jalbevan.giaibai.model.PhotoSelected
import com.jalbevan.giaibai.view.social.detail.SocialDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import testing.Backend

/** The photo tools an answer's photo opens: preview, crop and recognise. */
@RunWith(RobolectricTestRunner::class)
class PhotoToolsTest {
    @Before
    fun start() {
        Backend.start()
        Backend.login("google-cuong-003", "cuong-secret")
    }

    private val activity by lazy {
        Robolectric.buildActivity(SocialDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            SocialDetailActivity::class.java).putExtra("KEY_POST_ID", 1)).setup().get()
    }
    /**
     * A getter rather than a stored list, so every read sees the fragment manager's current
     * fragments while tools are added and removed.
     */
    private val fragments get() = activity.supportFragmentManager.fragments

    /** Opens a post photo (a 60 x 80 image file) in the answer form, then inserts it into the preview. */
    private fun openPreview(): Pair<PhotoDetailFragment, IconRowBinding> {
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "post.png")
        // The quality of 100 has no effect for PNG, which is lossless.
        photo.outputStream().use { Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        Backend.idleUntil { activity.viewModel.postModelLiveData.value != null }
        activity.showPhotoDetail(Photo(photo.path))
        Backend.idleUntil { fragments.any { it is PhotoDetailFragment && it.isResumed } }
        val form = fragments.filterIsInstance<PhotoDetailFragment>().single()
        // The photo and its thumbnail (the same image here) both reach the zoom view.
        Backend.idleUntil { form.bitmap != null }
        form.binding.executePendingBindings()
        (form.binding as PostDetailBinding).postInsert.performClick()
        Backend.idleUntil { fragments.any { it is ScanFragment && it.view != null } }
        // The insert must leave the form's bitmap unrecycled and its image file non-empty, since
        // both tests read and compare that file afterwards.
        assertTrue(!form.bitmap!!.isRecycled && form.imageFile!!.length() > 0)
        return form to DataBindingUtil.getBinding(fragments.filterIsInstance<ScanFragment>().single().requireView())!!
    }

    @Test
    fun aPhotoIsCroppedAndHandedBackToTheAnswerForm() {
        val (form, tools) = openPreview()
        // The bytes before cropping are kept so the last assertion can show the file's content was
        // replaced.
        val inserted = form.imageFile!!.readBytes()
        tools.rightIcon.performClick()
        Backend.idleUntil { fragments.any { it is CropFragment && it.view != null } }
        val crop = DataBindingUtil.getBinding<CropImageBinding>(fragments.filterIsInstance<CropFragment>().single().requireView())!!
        crop.secondImage.performClick()
        crop.labelView.performClick()
        Backend.idleUntil { fragments.none { it is CropFragment } }
        tools.titleView.performClick()
        Backend.idleUntil { fragments.none { it is ScanFragment } }
        // The form gets the crop's compressed copy.
        assertEquals(listOf(PhotoSelected(File(File(activity.cacheDir, "compressor"), form.imageFile!!.name), "")), form.viewModel.selectedPhotos)
        // The turned crop was written over the photo.
        assertTrue(!inserted.contentEquals(form.imageFile!!.readBytes()))
    }

    @Test
    fun aStrokeDrawnInTheEditorIsSavedIntoThePhoto() {
        val (form, tools) = openPreview()
        // A modification time of 0 makes the final lastModified() > 0 check pass only if saving
        // writes the file again.
        form.imageFile!!.setLastModified(0)
        tools.trailingIcon.performClick()
        Backend.idleUntil { fragments.any { it is EditImageFragment && it.view != null } }
        val editor = fragments.filterIsInstance<EditImageFragment>().single().binding
        val time = SystemClock.uptimeMillis()
        // A down at x 10, a move to x 200 and an up there, all at y 50 and sharing one down time,
        // make a single horizontal stroke gesture.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 200f))
            editor.paintView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 50f, 0))
        editor.btnSave.performClick()
        Backend.idleUntil { fragments.none { it is EditImageFragment } }
        // Robolectric's canvas keeps no stroke pixels: the photo is checked to be written again, the preview still open.
        assertTrue(form.imageFile!!.lastModified() > 0 && fragments.any { it is ScanFragment })
    }
}
