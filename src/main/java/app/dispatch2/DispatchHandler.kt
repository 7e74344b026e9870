package app.dispatch2

import android.content.Intent
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.DialogFragment
import app.databinding.FeedbackBinding
import app.data.repository.ConfirmListener
import app.data.repository.DismissListener
import app.moderation.ModerationListener
import com.jalbevan.giaibai.model.AnswerModel
import com.jalbevan.giaibai.view.scan.ScanActivity
import com.jalbevan.giaibai.view.social.detail.SocialDetailActivity
import com.jalbevan.giaibai.view.user.login.LoginActivity
import java.util.concurrent.CompletableFuture
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * One handler for several screens' callbacks; [kind] says what [target] is. Kind 4 completes a
 * call's future, kind 6 the user notifications' mark-all confirm, kind 7 is the scan screen's sign-in confirm, kind 17 the post screen's
 * moderation result, kind 15 the post form's edited photo, kind 29 the end of the feedback sheet.
 */
class DispatchHandler(@JvmField val target: Any?, @JvmField val kind: Int) :
    ConfirmListener, ModerationListener, Callback<Any?>, DismissListener, app.data.repository.PhotoCallback, InverseBindingListener {

    /** Kind 29: once the thank-you dialog closes, the feedback sheet closes too. */
    override fun setDialogShowing(showing: Boolean) {
        (target as DialogFragment).dismiss()
    }

    /**
     * Kind 6: the user notifications' "mark all as read" was confirmed. Kind 7: the OUTBOOK tab
     * needs an account, so a confirmed prompt opens the login screen.
     */
    override fun onConfirm() {
        if (kind == 6) return (target as app.notify.ui.NotificationFragment).viewModel.markAllRead()
        val activity = target as ScanActivity
        activity.startActivity(Intent(activity, LoginActivity::class.java))
    }

    /** Kind 17: a hidden or banned answer leaves the post screen's list. */
    override fun onItemRemoved(id: Int) {
        val activity = target as SocialDetailActivity
        val items = activity.adapter.items
        val index = items.indexOfFirst { it is AnswerModel && it.id == id }
        if (index >= 0) {
            items.removeAt(index)
            activity.adapter.notifyItemRemoved(index)
        }
    }

    /** Kind 4: a successful response completes the future with its body, any other fails it. */
    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val future = target as CompletableFuture<Any?>
        if (response.isSuccessful) {
            future.complete(response.body())
        } else {
            future.completeExceptionally(HttpException(response))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (target as CompletableFuture<Any?>).completeExceptionally(t)
    }

    /** Kind 15: a photo edited from the post form takes the place of the one with its file. */
    override fun onPhotoSelected(selected: com.jalbevan.giaibai.model.PhotoSelected) {
        val photos = (target as app.createpost.CreatePostFragment).viewModel.selectedPhotos
        val list = photos.value ?: ArrayList()
        val index = list.indexOfFirst { it.file == selected.file }
        if (index >= 0) list[index] = selected else list.add(selected)
        photos.value = list
    }

    /** Kind 26: the feedback text was edited, and the view model's content takes it. */
    override fun onChange() {
        val binding = target as FeedbackBinding
        binding.mViewModel?.content?.set(TextViewBindingAdapter.getTextString(binding.inputField))
    }
}
