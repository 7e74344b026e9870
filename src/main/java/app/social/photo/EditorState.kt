package app.social.photo

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseViewModel
import app.repository.PostApiWrapper
import app.viewmodel.spin.ViewModelInitializer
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

    // The names the form's binding reads: whether it may send, the text, the photos, the post answered.
    val canPost = ObservableField<Boolean>(false)
    init {
        // The send button reads canPost: it follows the length rule kept in submitEnabled.
        submitEnabled.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = canPost.set(submitEnabled.get())
        })
    }
    val content: ObservableField<String> get() = contentField
    val isLoggedIn = ObservableField<Boolean>(isLogin.get())
    val photos: ArrayList<PhotoSelected> get() = selectedPhotos
    val post: PostModel? get() = feed
    val repository: Lazy<PostApiWrapper> = lazy { ViewModelInitializer(this, 5)() as PostApiWrapper }

    fun firstPhotoPath(): String = selectedPhotos.firstOrNull()?.file?.path ?: ""
}
