package app.social.photo

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseViewModel
import com.jalbevan.giaibai.model.PhotoSelected
import com.jalbevan.giaibai.model.PostModel

/** The photo comment screen's state: the comment text, the picked photo and where it goes. */
class EditorState : BaseViewModel() {
    /** Set by PhotoDetailFragment.onCreateView. */
    var fragment: PhotoDetailFragment? = null
    val contentField = ObservableField<String>()
    val submitEnabled = ObservableBoolean(false)
    var feed: PostModel? = null
    var commentType = PhotoCommentTypeEnum.DETAIL
    val selectedPhotos = ArrayList<PhotoSelected>()
}
