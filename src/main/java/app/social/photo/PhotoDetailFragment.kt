/*
 * Shows a full-screen dialog that loads the photo passed in its arguments and hosts an EditorState
 * for commenting on it. onCreateView inflates the binding, gets the EditorState, links the state
 * back to this fragment, reads the photo, feed and comment type from the arguments, and starts a
 * Glide load into FiniteGoal. onActivityResult takes a PhotoSelected returned under request code
 * 101 and hands it to setSelectedPhoto, which replaces the selection and rebinds. Because binding
 * and viewModel are lateinit, setSelectedPhoto needs onCreateView to have run first.
 */
package app.social.photo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.LoadingFragment
import app.databinding.ImageEditorBinding
import app.image.FiniteGoal
import app.profile.edit.BindingListener
import app.support.ActivityUtils
import app.view.TypedDelegate
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.Photo
import com.jalbevan.giaibai.model.PhotoSelected
import com.jalbevan.giaibai.model.PostModel
import java.io.File

class PhotoDetailFragment : LoadingFragment() {

    var navigator: TypedDelegate? = null
    lateinit var binding: ImageEditorBinding
    lateinit var viewModel: EditorState
    var photo: Photo? = null
    var imageFile: File? = null
    var bitmap: Bitmap? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code, a cancelled result or missing data skips straight to the super
        // call.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            val extras = data.extras
            if (extras != null && extras.containsKey("CODE_RESULT_DATA")) {
                val photo = extras.getSerializable("CODE_RESULT_DATA") as PhotoSelected
                setSelectedPhoto(photo)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        // The style is set in onCreate so it is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DataBindingUtil.inflate<ImageEditorBinding>(LayoutInflater.from(activity), R.layout.image_editor, container, false)
        binding = b
        // The provider is scoped to this fragment, so a recreated view gets the same EditorState
        // back.
        val editorState: EditorState = ViewModelProvider(this).get(EditorState::class.java)
        viewModel = editorState
        val fragment: PhotoDetailFragment = this
        // This back-reference is how PhotoDetailResultHandler reaches the fragment to hide
        // loading, rebind or dismiss it.
        editorState.fragment = fragment

        viewModel.contentField.addOnPropertyChangedCallback(BindingListener(viewModel, 2))
        binding.setState(viewModel)

        // With no arguments, or with a key absent, photo and feed stay null and the comment type
        // falls back to DETAIL.
        arguments?.run {
            photo = if (containsKey("KEY_PHOTO")) getSerializable("KEY_PHOTO") as Photo? else null
            viewModel.feed = if (containsKey("KEY_FEED")) getSerializable("KEY_FEED") as PostModel? else null
            viewModel.commentType = if (containsKey("KEY_TYPE")) getSerializable("KEY_TYPE") as PhotoCommentTypeEnum else PhotoCommentTypeEnum.DETAIL
        }

        photo?.run {
            // If the activity is no longer alive, no load starts and no image is shown.
            if (ActivityUtils.isActivityAlive(requireActivity())) {
                val thumbnailRequest = Glide.with(requireActivity()).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .load(url)

                // The small variant of the image lives in a "small/" sub-folder
                val thumbUrl: String = if (url.contains("picture/post/", false)) {
                    // For example, ".../picture/post/a.jpg" becomes
                    // ".../picture/post/small/a.jpg"; the match is case-sensitive and every
                    // occurrence is replaced.
                    url.replace("picture/post/", "picture/post/small/")
                } else if (url.contains("picture/answer/", false)) {
                    url.replace("picture/answer/", "picture/answer/small/")
                } else {
                    // URLs outside both folders use the full URL, so the thumbnail request loads
                    // the same image.
                    url
                }
                val requestManager =  Glide.with(requireActivity())
                val requestOptions = requestManager.asBitmap().load(thumbUrl)

                // The small image shows first, then the full one replaces it.
                val request = thumbnailRequest.thumbnail(requestOptions)
                request.into(FiniteGoal(fragment, 1))
            }
        }
        return binding.root
    }

    /**
     * Keeps at most one selected photo, because the list is cleared before the add.
     */
    fun setSelectedPhoto(photo: PhotoSelected) {
        viewModel.selectedPhotos.clear()
        viewModel.selectedPhotos.add(photo)
        binding.setState(viewModel)
        // Applies the rebinding at once rather than waiting for the next frame.
        binding.executePendingBindings()
    }
}
