package preview

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import app.ui.DialogHelper
import app.work2.TaskDispatcher
import callback.FragmentCallback
import com.jalbevan.giaibai.model.PhotoSelected

/**
 * Shows one photo (KEY_FILE, of KEY_TYPE) full size; [callback] reports back to the opener. Its
 * search word asks, then searches the selected photo, or else the shown one, outside the books
 * for the post (TaskDispatcher's confirm).
 */
class PhotoPreviewFragment : DialogFragment() {
    val viewModel = PhotoPreviewViewModel()
    lateinit var binding: PhotoPreviewViews
    var callback: FragmentCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val photoView = ImageView(context).apply { adjustViewBounds = true }
        val searchButton = TextView(context).apply {
            text = "Tìm lời giải"
            setPadding(36, 24, 36, 24)
            setTextColor(0xFFFFFFFF.toInt())
            setBackgroundColor(0xFF1E88E5.toInt())
        }
        binding = PhotoPreviewViews(photoView, searchButton)
        val selected = arguments?.getSerializable("KEY_FILE") as PhotoSelected?
        selected?.file?.let { photoView.setImageBitmap(BitmapFactory.decodeFile(it.path)) }
        searchButton.setOnClickListener {
            DialogHelper.showConfirm(requireActivity(), "Tìm lời giải cho câu hỏi trong ảnh này?", TaskDispatcher(this, 10))
        }
        return FrameLayout(context).apply {
            addView(photoView, FrameLayout.LayoutParams(-1, -2))
            addView(searchButton, FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        }
    }
}

class PhotoPreviewViewModel {
    /** The photos picked in the preview; empty means the shown one is taken as it is. */
    val selectedPhotos = MutableLiveData<List<PhotoSelected>>(emptyList())
}

class PhotoPreviewViews(@JvmField val photoView: ImageView, @JvmField val searchButton: TextView)
