package app.drawing

import android.content.Intent
import android.graphics.Bitmap
import androidx.databinding.DataBindingUtil
import app.databinding.CropImageBinding
import app.databinding.IconRowBinding
import app.databinding.PostDetailBinding
import app.social.photo.PhotoDetailFragment
import com.jalbevan.giaibai.model.Photo
import com.jalbevan.giaibai.model.PhotoSelected
import com.jalbevan.giaibai.view.social.detail.SocialDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Backend

/** The photo tools an answer's photo opens: preview, crop and recognise. */
@RunWith(RobolectricTestRunner::class)
class PhotoToolsTest {
    @Before
    fun start() {
        Backend.start()
        Backend.login("google-cuong-003", "cuong-secret")
    }

    @Test
    fun aPhotoIsCroppedAndHandedBackToTheAnswerForm() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(SocialDetailActivity::class.java,
            Intent(app, SocialDetailActivity::class.java).putExtra("KEY_POST_ID", 1)).setup().get()
        Backend.idleUntil { activity.viewModel.postModelLiveData.value != null }
        activity.showPhotoDetail(Photo(""))
        val fragments = { activity.supportFragmentManager.fragments }
        Backend.idleUntil { fragments().any { it is PhotoDetailFragment && it.isResumed } }
        val form = fragments().filterIsInstance<PhotoDetailFragment>().single()
        // The photo as its image request would hand it over.
        form.bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888)
        form.binding.executePendingBindings()
        (form.binding as PostDetailBinding).postInsert.performClick()
        Backend.idleUntil { fragments().any { it is ScanFragment && it.view != null } }
        val preview = fragments().filterIsInstance<ScanFragment>().single()
        val tools = DataBindingUtil.getBinding<IconRowBinding>(preview.requireView())!!
        tools.rightIcon.performClick()
        Backend.idleUntil { fragments().any { it is CropFragment && it.view != null } }
        val crop = DataBindingUtil.getBinding<CropImageBinding>(fragments().filterIsInstance<CropFragment>().single().requireView())!!
        crop.secondImage.performClick()
        crop.labelView.performClick()
        Backend.idleUntil { fragments().none { it is CropFragment } }
        tools.titleView.performClick()
        Backend.idleUntil { fragments().none { it is ScanFragment } }
        assertEquals(listOf(PhotoSelected(form.imageFile, "")), form.viewModel.selectedPhotos)
    }
}
