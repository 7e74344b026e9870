package preview

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import callback.FragmentCallback
import com.jalbevan.giaibai.model.PhotoSelected

/** Shows one photo (KEY_FILE, of KEY_TYPE) full size; [callback] reports back to the opener. */
class PhotoPreviewFragment : DialogFragment() {
    val viewModel = PhotoPreviewViewModel()
    lateinit var binding: PhotoPreviewViews
    var callback: FragmentCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val photoView = ImageView(inflater.context)
        binding = PhotoPreviewViews(photoView)
        val selected = arguments?.getSerializable("KEY_FILE") as PhotoSelected?
        selected?.file?.let { photoView.setImageBitmap(BitmapFactory.decodeFile(it.path)) }
        return photoView
    }
}

class PhotoPreviewViewModel {
    /** The photos picked in the preview; empty means the shown one is taken as it is. */
    val selectedPhotos = MutableLiveData<List<PhotoSelected>>(emptyList())
}

class PhotoPreviewViews(@JvmField val photoView: ImageView)
