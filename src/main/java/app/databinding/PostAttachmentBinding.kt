/*
 * Binds a post page: a shimmer while loading, the first attachment loaded into an image with
 * Glide, and the trimmed post text. executeBindings() registers isLoading at slot 0 and the
 * bookData LiveData at slot 1. Changes to them come back through onFieldChange(), which only sets
 * dirty bits and lets the next pass compute visibilities from a snapshot of those bits. Tapping
 * the image calls onClick(), which reads the same LiveData again and opens a viewer for the first
 * attachment.
 */
package app.databinding

import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import callback.ClickHandler
import callback.ClickListener2 as ClickListener
import app.lock.ImageLoaderCallback
import app.support.ActivityUtils
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.jalbevan.giaibai.model.OutBookInAppModel
import com.jalbevan.giaibai.view.custom.camera.GraphicOverlay
import app.dialog.ViewerDialog
import app.viewer.ImageViewerComponent
import app.scan.result3.ContentViewModel

class PostAttachmentBinding private constructor(
    view: View,
    `$bindings`: Array<Any?>
) : CameraOverlayBinding3(
    null,
    view,
    `$bindings`[2] as ImageView,
    `$bindings`[3] as GraphicOverlay,
    `$bindings`[6] as RecyclerView,
    `$bindings`[4] as ShimmerFrameLayout,
    `$bindings`[1] as TextView
), ClickHandler {

    companion object{
            val viewIndexMap  = SparseIntArray()

            init {
                // These two ids have no binding tag and are found by id; slot 6 goes to the base
                // class as its RecyclerView.
                viewIndexMap.put(2131362096, 5)
                viewIndexMap.put(2131362535, 6)
            }
    }

    /**
     * Starts with every bit set, and init then calls invalidateAll(), which replaces it with 0x8. Bits: 0x1
     * means loading changed, 0x2 means model changed, 0x8 means full rebind.
     */
    var mDirtyFlags = -1L

    /**
     * Attached to imageView only on a full rebind, since the view and the listener outlive
     * individual passes.
     */
    val clickListener: ClickListener

    /**
     * mapBindings() fills seven slots, which the private constructor unpacks by index.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIndexMap))

    init{
        this.imageView.setTag(null)
        this.overlay.setTag(null)
        (`$bindings`[0] as NestedScrollView).setTag(null)
        this.shimmer.setTag(null)
        this.titleText.setTag(null)
        setRootTag(view)
        // Must be assigned before invalidateAll() queues the first pass, because that pass
        // attaches it.
        clickListener = ClickListener(this, 1)
        invalidateAll()
    }

    /*ClickHandler interface*/
    override fun onClick(flag: Int, view: View?) {
        // If any link in the chain (view model, view, LiveData, model or attachments) is null, the
        // tap does nothing.
        val viewModel = viewModel
        if (viewModel != null) {
            val postView = viewModel.view
            if (postView != null) {
                val modelLiveData = viewModel.bookData
                if (modelLiveData != null) {
                    val model = modelLiveData.value as OutBookInAppModel?
                    if (model != null) {
                        val attachments = model.attachments
                        if (attachments != null) {
                            // Only the first attachment is opened, as a one-image list.
                            val file = attachments.firstOrNull() as String
                            val context = postView.requireContext()
                            val images = arrayListOf(file)
                            val imageLoader = ImageLoaderCallback(postView, 18)
                            val viewerData = ImageViewerComponent(images, imageLoader)
                            viewerData.isActive = false
                            // The viewer is built from the page's context and the image data, then
                            // shown through its dialog.
                            val viewer = ImageViewerComponent(context, viewerData)
                            if (!images.isEmpty()) {
                                viewer.isActive = true
                                (viewer.dialog as ViewerDialog).show()
                            } else {
                                Log.w(context.getString(2131951875), "Images list cannot be empty! Viewer ignored.")
                            }
                        }
                    }
                }
            }
        }
    }

    override fun executeBindings() {
        var flags: Long
        // Reading and clearing the flags in one locked step means that changes during this pass
        // schedule another pass instead of being lost.
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0
        }
        var attachment: String? = null
        var content: String? = null
        val viewModel = viewModel

        // These defaults apply only where the blocks below do not overwrite them.
        var visibleShimmer = View.VISIBLE
        var gone = View.VISIBLE
        var visible = View.VISIBLE

       if ((flags and 0xfL) != 0L){
           // The title starts hidden here and is shown again only for an empty attachment list, or
           // when the model block is skipped.
           visible = View.GONE
           if ((flags and 0xdL) != 0L){
               val anyLoading = viewModel?.isLoading
               updateRegistration(0, anyLoading)
               // safeUnbox() turns a missing view model or value into false, which hides the
               // shimmer.
               val isLoading = ViewDataBinding.safeUnbox(anyLoading?.get())
               if ((flags and 0xdL) != 0L){
                   if (isLoading){
                       flags = flags or 0x80L
                   }else{
                       flags = flags or 0x40L
                   }
               }
               visibleShimmer = if (isLoading) View.VISIBLE else View.GONE
           }

           if ((flags and 0xeL) != 0L){
               val modelLiveData = viewModel?.bookData
               // Observes bookData as LiveData; its updates call onFieldChange() with localFieldId
               // 1.
               updateLiveDataRegistration(1, modelLiveData)
               val model = if (modelLiveData != null){
                   modelLiveData.value as OutBookInAppModel?
               }else{
                   null
               }
               val rawContent: String?
               val attachments: List<String>?
               if (model != null){
                   rawContent = model.content
                   attachments = model.attachments
               }else{
                   attachments = null
                   rawContent = null
               }
               // Surrounding whitespace is removed; a null text stays null.
               content = rawContent?.trim()
               // Stays false for a null list, so the image stays VISIBLE and, with no attachment,
               // is cleared at the else below.
               var isAttachmentEmpty = false
               if (attachments != null){
                   attachment = attachments.firstOrNull()
                   isAttachmentEmpty = attachments.isEmpty()
               }

               if((flags and 0xeL)!=0L){
                   if (!isAttachmentEmpty){
                       flags = flags or 0x220L
                   }else{
                       flags = flags or 0x110L
                   }
               }

               // For example, an empty list hides the image and overlay and shows the title, while
               // ["a.jpg"] shows the image and hides the title.
               gone = if (isAttachmentEmpty) View.GONE else View.VISIBLE
               if (isAttachmentEmpty){
                   visible = View.VISIBLE
               }
           }else{
               visible = View.VISIBLE
           }
       }

        if ((flags and 0x8L) != 0L){
            // Runs only on a full rebind (0x8).
            this.imageView.setOnClickListener(clickListener)
        }

        if ((flags and 0xeL) != 0L){
            this.imageView.visibility = gone
            val imageView = this.imageView
            // For example, ".../picture/post/a.jpg" is loaded as ".../picture/post/small/a.jpg";
            // the post path is checked before the answer path, and any other path is loaded
            // unchanged.
            if (!attachment.isNullOrEmpty() && ActivityUtils.isValidContext(imageView.context)){
                // Load the small variant first-hand, with the full image as thumbnail
                Glide.with(imageView.context).load(
                    if (attachment.contains("picture/post/")) attachment.replace("picture/post/", "picture/post/small/")
                    else if(attachment.contains("picture/answer/")) attachment.replace("picture/answer/", "picture/answer/small/")
                    else attachment
                ).thumbnail(
                    Glide.with(imageView.context).load(attachment)
                ).into(imageView)
            }else{
                // Clears any earlier image, so a recycled view does not keep the previous post's
                // picture.
                imageView.setImageBitmap(null)
            }
            this.overlay.visibility = gone
            // The trimmed content, or null when there is no model.
            TextViewBindingAdapter.setText(this.titleText, content)
            this.titleText.visibility = visible
        }
        if ((flags and 0xdL) !=0L){
            this.shimmer.visibility = visibleShimmer
        }

    }

    /**
     * Only this binding's own flags are checked; it has no included bindings.
     */
    override fun hasPendingBindings(): Boolean {
       synchronized(this){
           if(mDirtyFlags != 0L){
               return true
           }
       }
        return false
    }

    /**
     * Marks a full rebind, then requests it through requestRebind().
     */

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
    /**
     * 0x8 alone passes the 0xd, 0xe and 0xf masks, so the next pass refreshes every view and
     * attaches the click listener.
     */
    override fun invalidateAll() {
        synchronized(this){
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * localFieldId 1 is the bookData LiveData, and a whole-object change (fieldId 0) sets bit 0x2.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when(localFieldId){
            0 -> return onChangeModelLoading(fieldId)
            1 -> {
                var changed = false
                if (fieldId == 0){
                    synchronized(this){
                        mDirtyFlags = mDirtyFlags or 0x2L
                        changed = true
                    }
                }
                return changed
            }
        }
        return false
    }

    /**
     * fieldId 0 sets bit 0x1, which the 0xd mask picks up to reread isLoading.
     */
    fun onChangeModelLoading(fieldId: Int): Boolean {
        if (fieldId == 0){
            synchronized(this){
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /** The page's view model, as the base holds it. */
    val viewModel: ContentViewModel? get() = mViewModel
}
