/*
 * Binds the post-editing layout to a PostViewModel held in state. executeBindings reads the view
 * model's canPost, content and isLoggedIn fields and its photo list, then pushes text, colours,
 * visibility, alpha and an image into the views. Changes travel through a dirty bit mask guarded
 * by synchronized(this): setState, onFieldChange and invalidateAll set bits and request a rebind,
 * and executeBindings snapshots and clears the mask before deciding which views to touch. Clicks
 * on the bound views carry a numeric source id into onClick, which reaches the owning
 * ShowImageBeforeUploadFragment through the view model to view, clear or capture photos, submit
 * the post, log in, close the screen or open the scan dialog.
 */
package app.databinding

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.adapter4.MultiPurposeHolder
import app.adapters.BindingAdapters
import callback.ClickHandler
import callback.ClickListener2
import app.common.FragmentCallback
import app.profile.edit.CallbackAdapter
import app.dialog.ViewerDialog
import app.drawing.ScanFragment
import app.profile.CallbackDispatcher
import app.observers.CallbackObserver
import app.post.PostResultHandler
import app.post.PostViewModel
import app.post.ShowImageBeforeUploadFragment
import app.support.ActivityUtils
import app.ui.DialogHelper
import app.ui.FileUtils
import app.viewer.ImageViewerComponent
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.jalbevan.giaibai.model.Photo
import com.jalbevan.giaibai.model.PostModel
import com.jalbevan.giaibai.view.custom.camera.CameraActivity
import com.jalbevan.giaibai.view.user.login.LoginActivity
import java.io.File
import java.io.FileOutputStream

/**
 * Slots 5, 10 and 11 of the mapped view array go to ImageEditorBinding before the remaining slots
 * are bound in init, so the array layout must match the indices used on both sides.
 */
class PostDetailBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : ImageEditorBinding(null, view, bindings[5] as EditText, bindings[11] as SubsamplingScaleImageView,
    bindings[10] as TextView), ClickHandler {

  /**
   * mapBindings fills a 13-slot array from the root view, and the views found through
   * VIEWS_WITH_IDS land in slots 11 and 12.
   */
  constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 13, null, VIEWS_WITH_IDS))

  /**
   * Installed as the text watcher on hashTag during a full rebind; its second argument is passed
   * as given.
   */
  val photoClickCallback: MultiPurposeHolder = MultiPurposeHolder(this, 22)

  /**
   * Bit 1 is canPost, 2 is content, 4 is isLoggedIn, 8 is a new state object and 0x10 is a full
   * rebind; the starting value of -1 marks everything dirty until invalidateAll in init replaces
   * it with 0x10.
   */
  var dirtyFlags: Long = -1L

  val rootView: FrameLayout

  val imageView: AppCompatImageView

  val regenerateExifButton: AppCompatImageView

  val cameraButton: AppCompatImageView

  val loginHint: TextView

  val textView: TextView

  val loginButton: FrameLayout

  val closeButton: AppCompatImageView

  val closeClickListener: ClickListener2

  val textClickListener: ClickListener2

  val backClickListener: ClickListener2

  val imageClickListener: ClickListener2

  val cameraClickListener: ClickListener2

  val bottomClickListener: ClickListener2

  val overlayClickListener: ClickListener2

  init {
    bindings[12] as LinearLayout
    hashTag.tag = null
    postInsert.tag = null
    (bindings[0] as RelativeLayout).tag = null
    // Each mapped view has its tag cleared after lookup, and setRootTag links this binding to the
    // root view.
    rootView = bindings[1] as FrameLayout
    rootView.tag = null
    imageView = bindings[2] as AppCompatImageView
    imageView.tag = null
    regenerateExifButton = bindings[3] as AppCompatImageView
    regenerateExifButton.tag = null
    cameraButton = bindings[4] as AppCompatImageView
    cameraButton.tag = null
    loginHint = bindings[6] as TextView
    loginHint.tag = null
    textView = bindings[7] as TextView
    textView.tag = null
    loginButton = bindings[8] as FrameLayout
    loginButton.tag = null
    closeButton = bindings[9] as AppCompatImageView
    closeButton.tag = null
    setRootTag(view)
    // Each listener keeps its number and hands it back to onClick, so that number decides which
    // branch runs.
    closeClickListener = ClickListener2(this, 6)
    textClickListener = ClickListener2(this, 4)
    backClickListener = ClickListener2(this, 2)
    imageClickListener = ClickListener2(this, 1)
    cameraClickListener = ClickListener2(this, 7)
    bottomClickListener = ClickListener2(this, 5)
    overlayClickListener = ClickListener2(this, 3)
    // Sets the mask to 0x10 and schedules the first rebind, which is the pass that attaches all
    // click listeners.
    invalidateAll()
  }

  /**
   * Reached through onFieldChange for registration 0. fieldId 0 means the whole ObservableField
   * changed, which marks bit 1 and lets the framework rebind; any other field id is ignored.
   */
  fun onChangeCanPost(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 1L
        return true
      }
    }
    return false
  }

  // Source ids match the ClickListener2 instances created in init.
  override fun onClick(sourceId: Int, view: View?) {
    when (sourceId) {
      // Opens the full-screen viewer on a one-item list built from the view model's first photo
      // path; the warning branch runs only if that list is empty.
      1 -> {
        val viewModel: PostViewModel? = state
        if (viewModel != null) {
          val fragment: ShowImageBeforeUploadFragment? = viewModel.fragment
          if (fragment != null) {
            val photo = Photo(viewModel.firstPhotoPath())
            val context: Context = fragment.binding.root.context
            val list: ArrayList<Photo> = arrayListOf(photo)
            val imageLoader = CallbackDispatcher(fragment, 13)
            val builderData = ImageViewerComponent(list, imageLoader)
            builderData.isActive = false
            val viewer = ImageViewerComponent(context, builderData)
            if (!list.isEmpty()) {
              viewer.isActive = true
              (viewer.dialog as ViewerDialog).show()
              return
            }
            Log.w(context.getString(2131951875), "Images list cannot be empty! Viewer ignored.")
          }
        }
        return
      }
      // Clears the photo list and then sets the fragment's binding state again, which marks bit 8.
      // executePendingBindings then rebinds at once, so the photo preview hides and the camera
      // button returns to full opacity.
      2 -> {
        val viewModel: PostViewModel? = state
        if (viewModel != null) {
          val fragment: ShowImageBeforeUploadFragment? = viewModel.fragment
          if (fragment != null) {
            fragment.viewModel.photos.clear()
            val binding: ImageEditorBinding = fragment.binding
            binding.setState(fragment.viewModel)
            fragment.binding.executePendingBindings()
          }
        }
        return
      }
      // Acts only for a logged-in user, and the field must hold a non-null value because of the !!
      // unwrap. With one or more photos already attached, a message dialog is shown; otherwise
      // CameraActivity starts for result with request code 101, which the fragment has to handle.
      3 -> {
        val viewModel: PostViewModel? = state
        if (viewModel != null) {
          val isLoggedIn: ObservableField<Boolean>? = viewModel.isLoggedIn
          if (isLoggedIn != null && isLoggedIn.get()!!) {
            val fragment: ShowImageBeforeUploadFragment? = viewModel.fragment
            if (fragment != null) {
              if (fragment.viewModel.photos.size >= 1) {
                val activity: FragmentActivity = fragment.requireActivity()
                val message: String = fragment.requireActivity().getString(2131951918)
                DialogHelper.showMessage(activity, message)
                return
              }
              fragment.startActivityForResult(Intent(fragment.requireContext(), CameraActivity::class.java), 101)
            }
          }
        }
        return
      }
      // When canPost is false, the content length is checked. For example, 5 characters shows the
      // first message, 2500 shows the second and 500 shows nothing; in all three cases nothing is
      // sent.
      4 -> {
        val viewModel: PostViewModel? = state
        if (viewModel != null) {
          val isLoggedIn: ObservableField<Boolean>? = viewModel.isLoggedIn
          if (isLoggedIn != null && isLoggedIn.get()!!) {
            val fragment: ShowImageBeforeUploadFragment? = viewModel.fragment
            if (fragment != null) {
              if (fragment.viewModel.canPost.get() == false) {
                var length = 0
                val text: String? = fragment.viewModel.content.get()
                if (text != null) {
                  length = text.length
                }
                if (length < 10) {
                  val activity: FragmentActivity = fragment.requireActivity()
                  val message: String = fragment.requireActivity().getString(2131951872)
                  DialogHelper.showMessage(activity, message)
                  return
                }
                if (length > 2000) {
                  val activity: FragmentActivity = fragment.requireActivity()
                  val message: String = fragment.requireActivity().getString(2131951871)
                  DialogHelper.showMessage(activity, message)
                }
                return
              }
              // Submission shows loading and passes the existing post id (null for a new post),
              // the content text and the photo list to the repository. It subscribes an observer
              // whose handlers 0 and 1 deal with success and error, and the observer is added to
              // the view model's disposables.
              val postViewModel: PostViewModel = fragment.viewModel
              postViewModel.fragment?.showLoading()
              val repository = postViewModel.repository.value
              val post: PostModel? = postViewModel.post
              val request = repository.submitPost(post?.id, postViewModel.content.get().toString(),
                  postViewModel.photos)
              val onSuccess = PostResultHandler(postViewModel, 0)
              val successAdapter = CallbackAdapter(onSuccess, 5)
              val onError = PostResultHandler(postViewModel, 1)
              val errorDispatcher = CallbackDispatcher(onError)
              val observer = CallbackObserver(1, successAdapter, errorDispatcher)
              request.subscribe(observer)
              postViewModel.disposables.add(observer)
            }
          }
        }
        return
      }
      // This check is the opposite of the other branches: the login screen opens only when
      // isLoggedIn holds false.
      5 -> {
        val viewModel: PostViewModel? = state
        if (viewModel != null) {
          val isLoggedIn: ObservableField<Boolean>? = viewModel.isLoggedIn
          if (isLoggedIn != null && !isLoggedIn.get()!!) {
            val fragment: Fragment? = viewModel.fragment
            if (fragment != null) {
              val context: Context = fragment.requireActivity()
              context.startActivity(Intent(context, LoginActivity::class.java))
            }
          }
        }
        return
      }
      // The keyboard is hidden before dismiss, while the fragment's root view is still attached.
      6 -> {
        val viewModel: PostViewModel? = state
        if (viewModel != null) {
          val fragment: ShowImageBeforeUploadFragment? = viewModel.fragment
          if (fragment != null) {
            ActivityUtils.hideKeyboard(fragment, fragment.binding.root)
            fragment.dismiss()
          }
        }
        return
      }
      // A logged-out user is sent to login instead. Otherwise an image file is created once and
      // reused, and nothing further happens unless the fragment holds a bitmap.
      7 -> {
        val viewModel: PostViewModel? = state
        if (viewModel != null) {
          val fragment: ShowImageBeforeUploadFragment? = viewModel.fragment
          if (fragment != null) {
            if (fragment.viewModel.isLoggedIn.get() == false) {
              val context: Context = fragment.requireActivity()
              context.startActivity(Intent(context, LoginActivity::class.java))
              return
            }
            if (fragment.imageFile == null) {
              val activity: FragmentActivity = fragment.requireActivity()
              fragment.imageFile = FileUtils.createImageFile(activity)
            }
            val bitmap: Bitmap? = fragment.bitmap
            if (bitmap != null) {
              val location: File? = fragment.imageFile
              // Any write failure is printed and the scan dialog is not opened.
              try {
                // The bitmap is written as JPEG at quality 90 into the fragment's image file, and
                // use closes the stream even when compress throws.
                FileOutputStream(location).use { stream ->
                  bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                  stream.flush()
                }
              } catch (e: Exception) {
                e.printStackTrace()
                return
              }
              val activity: FragmentActivity = fragment.requireActivity()
              val fileToSend: File? = fragment.imageFile
              val callback = FragmentCallback(fragment, 16)
              // The scan dialog receives the same file under KEY_FILE and forwards its result to
              // the fragment through FragmentCallback.
              val dialog = ScanFragment()
              val bundle = Bundle()
              bundle.putSerializable("KEY_FILE", fileToSend)
              dialog.arguments = bundle
              dialog.callback = app.data.repository.PhotoCallback { callback(it) }
              dialog.show(activity.supportFragmentManager, "")
            }
          }
        }
        return
      }
      else -> return
    }
  }

  /**
   * Snapshots the mask and clears it under the lock, so changes arriving during this pass set
   * fresh bits and cause another pass. Each value is computed only when a bit it depends on is
   * set. For example, after setState alone the mask is 0x8, which matches 0x19, 0x1a, 0x1c and
   * 0x18, so every value is recomputed but no listener is reattached.
   */
  public override fun executeBindings() {
    var lastDirtyFlags: Long = synchronized(this) {
      val flags = dirtyFlags
      dirtyFlags = 0L
      flags
    }
    val viewModel: PostViewModel? = state
    val textColor: Int
    val loginHintVisibility: Int
    val firstPhoto: String?
    val cameraAlpha: Float
    val photoVisibility: Int
    val content: String?
    val contentVisibility: Int
    if ((0x1fL and lastDirtyFlags) != 0L) {
      // 0x19 covers canPost, a new state and a full rebind. updateRegistration(0, ...) moves the
      // observer to the current field, so later changes arrive as localFieldId 0.
      val canPostFlags = lastDirtyFlags and 0x19L
      if (canPostFlags != 0L) {
        val canPost: ObservableField<Boolean>? = viewModel?.canPost
        updateRegistration(0, canPost)
        // safeUnbox turns a null or missing value into false, so with no view model the text gets
        // the disabled colour.
        val enabled: Boolean = ViewDataBinding.safeUnbox(canPost?.get())
        if (canPostFlags != 0L) {
          lastDirtyFlags = lastDirtyFlags or if (enabled) 16384L else 8192L
        }
        val view: TextView
        val colorRes: Int
        if (enabled) {
          view = textView
          colorRes = 2131099811
        } else {
          view = textView
          colorRes = 2131099911
        }
        textColor = ViewDataBinding.getColorFromResource(view, colorRes)
      } else {
        textColor = 0
      }
      // 0x1a covers content, a new state and a full rebind.
      if ((lastDirtyFlags and 0x1aL) != 0L) {
        val contentField: ObservableField<String>? = viewModel?.content
        updateRegistration(1, contentField)
        content = contentField?.get()
      } else {
        content = null
      }
      val loginFlags = lastDirtyFlags and 0x1cL
      if (loginFlags != 0L) {
        val isLoggedIn: ObservableField<Boolean>? = viewModel?.isLoggedIn
        updateRegistration(2, isLoggedIn)
        val loggedIn: Boolean = ViewDataBinding.safeUnbox(isLoggedIn?.get())
        if (loginFlags != 0L) {
          lastDirtyFlags = lastDirtyFlags or if (loggedIn) 1280L else 640L
        }
        // 0 and 8 are View.VISIBLE and View.GONE: logged-in users see the text field, and others
        // see the login hint and button.
        contentVisibility = if (loggedIn) 0 else 8
        loginHintVisibility = if (loggedIn) 8 else 0
      } else {
        loginHintVisibility = 0
        contentVisibility = 0
      }
      // Photos have no registration of their own, so these values refresh only on a new state or a
      // full rebind. That is why the clear branch calls setState after clearing.
      val photoFlags = lastDirtyFlags and 0x18L
      if (photoFlags != 0L) {
        val photos: ArrayList<*>?
        if (viewModel != null) {
          photos = viewModel.photos
          firstPhoto = viewModel.firstPhotoPath()
        } else {
          firstPhoto = null
          photos = null
        }
        val hasPhotos: Boolean = (photos?.size ?: 0) > 0
        if (photoFlags != 0L) {
          lastDirtyFlags = lastDirtyFlags or if (hasPhotos) 4160L else 2080L
        }
        // With at least one photo, the preview frame shows and the camera button dims to half
        // opacity; with none, the frame is gone and the button is opaque.
        cameraAlpha = if (hasPhotos) 0.5f else 1.0f
        photoVisibility = if (hasPhotos) 0 else 8
      } else {
        photoVisibility = 0
        firstPhoto = null
        cameraAlpha = 0.0f
      }
    } else {
      photoVisibility = 0
      textColor = 0
      loginHintVisibility = 0
      contentVisibility = 0
      content = null
      firstPhoto = null
      cameraAlpha = 0.0f
    }
    // Each apply block uses the same mask as the value it reads, so a value left at its default
    // above is never written to a view.
    if ((0x1aL and lastDirtyFlags) != 0L) {
      BindingAdapters.setText(hashTag, content)
    }
    if ((lastDirtyFlags and 0x1cL) != 0L) {
      hashTag.setVisibility(contentVisibility)
      loginHint.setVisibility(loginHintVisibility)
      loginButton.setVisibility(loginHintVisibility)
    }
    // 0x10 is only set by invalidateAll(), so listeners are attached on a full rebind.
    if ((0x10L and lastDirtyFlags) != 0L) {
      BindingAdapters.setTextWatcher(hashTag, photoClickCallback)
      postInsert.setOnClickListener(cameraClickListener)
      imageView.setOnClickListener(imageClickListener)
      regenerateExifButton.setOnClickListener(backClickListener)
      cameraButton.setOnClickListener(overlayClickListener)
      textView.setOnClickListener(textClickListener)
      loginButton.setOnClickListener(bottomClickListener)
      closeButton.setOnClickListener(closeClickListener)
    }
    if ((0x18L and lastDirtyFlags) != 0L) {
      rootView.setVisibility(photoVisibility)
      val view: AppCompatImageView = imageView
      // Glide loads only a non-empty path, and only when ActivityUtils.isContextValid accepts the
      // view's context; otherwise the image is left as it is.
      if (firstPhoto != null && firstPhoto.length > 0 && ActivityUtils.isContextValid(view.context)) {
        Glide.with(view.context).load(firstPhoto).centerCrop().into(view)
      }
      // View.setAlpha exists from API level 11, hence the check.
      if (ViewDataBinding.getBuildSdkInt() >= 11) {
        cameraButton.setAlpha(cameraAlpha)
      }
    }
    if ((lastDirtyFlags and 0x19L) != 0L) {
      textView.setTextColor(textColor)
    }
  }

  /**
   * Returns true while any dirty bit is set, including bits set after the last snapshot.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * No variable is accepted by id; the view model arrives only through setState.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean = false

  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x10L
    }
    requestRebind()
  }

  /**
   * Maps the three registrations made in executeBindings to dirty bits 1, 2 and 4; returning true
   * asks the framework to rebind.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        `object` as ObservableField<*>?
        return onChangeCanPost(fieldId)
      }
      1 -> {
        `object` as ObservableField<*>?
        return onChangeContent(fieldId)
      }
      2 -> {
        `object` as ObservableField<*>?
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
          }
          return true
        }
        return false
      }
    }
    return false
  }

  /**
   * Bit 8 forces every value that reads the view model to be recomputed on the next pass, and
   * notifyPropertyChanged reports id 47 to property listeners.
   */
  override fun setState(viewModel: PostViewModel?) {
    this.state = viewModel
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x8L
    }
    notifyPropertyChanged(47)
    requestRebind()
  }

  /**
   * Follows the same pattern as onChangeCanPost for registration 1, marking bit 2.
   */
  fun onChangeContent(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 2L
        return true
      }
    }
    return false
  }

  companion object {
    @JvmField
    val VIEWS_WITH_IDS: SparseIntArray = SparseIntArray()

    /**
     * mapBindings places the views with these two layout ids in slots 11 and 12 of the array.
     */
    init {
      VIEWS_WITH_IDS.put(2131362264, 11)
      VIEWS_WITH_IDS.put(2131362000, 12)
    }
  }

  // The text field and the scan button of the layout.
  val hashTag: EditText get() = editText

  /**
   * Its click listener carries source id 7, so a click runs the bitmap-to-scan-dialog branch.
   */
  val postInsert: TextView get() = captionView
}
