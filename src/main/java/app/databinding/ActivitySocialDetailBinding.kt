/*
 * Builds its view fields from the mapped binding array, wires the header's clicks once in init,
 * and fills the header in executeBindings from the post held in the view model's LiveData. Setting
 * viewModel marks the binding dirty and requests a rebind. executeBindings then reads the post's
 * current value. The click handlers look up the view model and the post at tap time, so they
 * follow whichever model is set at that moment.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.BindingAdapters
import app.support.loadImageWithHttpPrefix
import app.support.loadPostThumbnail
import app.support.setTextEmphasis
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.Photo
import social.viewmodel.SocialDetailViewModel

/**
 * The post detail layout (activity_social_detail): app bar with the post's header (author, content,
 * photo, like, answer field), pull-to-refresh answer list and banner. The header's taps go to the
 * screen's answerListener: the author opens the profile, the photo and the answer field open the
 * answer composer, the like control likes the post.
 */
class ActivitySocialDetailBinding private constructor(root: View, bindings: Array<Any?>) : ViewDataBinding(null, root, 0) {
    /**
     * Maps 14 slots with no id table. Slot 0 gets no field, and slots 1 to 13 are cast below by
     * index, so the layout's view order must match these indices.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 14, null, null))

    /**
     * These initializers run before the init block below, which needs the fields already set.
     */
    val appBar = bindings[1] as AppBarLayout
    val swipeRefresh = bindings[2] as SwipeRefreshLayout
    val rvAnswer = bindings[3] as RecyclerView
    val adView = bindings[4] as AdView
    val viewBanner = bindings[5] as LinearLayout
    val overlayView = bindings[6] as View
    val postAvatar = bindings[7] as AppCompatImageView
    val postAuthor = bindings[8] as TextView
    val postContent = bindings[9] as TextView
    val postPhoto = bindings[10] as AppCompatImageView
    val postLike = bindings[11] as AppCompatImageView
    val postLikeCount = bindings[12] as TextView
    val answerField = bindings[13] as TextView
    private var dirty = true

    /**
     * Assigning a model forces a full rebind. The LiveData is not observed here, so a new post
     * value shows only after the next reassignment or invalidateAll.
     */
    var viewModel: SocialDetailViewModel? = null
        set(value) {
            field = value
            invalidateAll()
        }

    init {
        for (view in bindings) (view as View?)?.tag = null
        setRootTag(root)
        val post = { viewModel?.postModelLiveData?.value }
        // tap wraps a supplier, so the tapped item is computed when the click happens. With no
        // view model, activity or answerListener, a tap does nothing.
        val tap = { item: () -> Any? -> View.OnClickListener { v -> viewModel?.activity?.answerListener?.invoke(item(), v) } }
        postAvatar.setOnClickListener(tap { post()?.user })
        postAuthor.setOnClickListener(tap { post()?.user })
        postPhoto.setOnClickListener(tap { post()?.photos?.firstOrNull() })
        postLike.setOnClickListener(tap { post() })
        postLikeCount.setOnClickListener(tap { post() })
        // A post without a photo is answered in the composer too, with no photo shown.
        answerField.setOnClickListener(tap { post()?.let { it.photos?.firstOrNull() ?: Photo("") } })
    }

    override fun executeBindings() {
        // Clears the flag first, then binds each header view from a single read of the post. With
        // no post, the texts get null, the photo hides and the count shows 0.
        dirty = false
        val post = viewModel?.postModelLiveData?.value
        loadImageWithHttpPrefix(postAvatar, post?.user?.avatarLink)
        BindingAdapters.setText(postAuthor, post?.user?.getDisplayName(root.context, false))
        BindingAdapters.setText(postContent, post?.content)
        val photo = post?.photos?.firstOrNull()?.url
        // For example, a photo url that is null or "" hides the photo, while any other value shows
        // it and loads the thumbnail.
        postPhoto.visibility = if (photo.isNullOrEmpty()) View.GONE else View.VISIBLE
        loadPostThumbnail(postPhoto, photo)
        postLike.isSelected = post?.currentUserLiked == true
        // A null totalLikes is formatted as 0, and a null currentUserLiked counts as not liked,
        // both here and for the emphasis below.
        BindingAdapters.setText(postLikeCount, root.resources.getString(R.string.format_count, post?.totalLikes ?: 0))
        setTextEmphasis(postLikeCount, post?.currentUserLiked == true)
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    /**
     * No layout variable is accepted by id; the model can be set only through the viewModel
     * property.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
