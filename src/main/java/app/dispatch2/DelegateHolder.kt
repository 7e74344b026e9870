package app.dispatch2

import android.app.Activity
import android.content.Intent
import app.data.repository.PhotoCallback
import app.drawing.ScanFragment
import com.jalbevan.giaibai.model.CategoryModel
import com.jalbevan.giaibai.model.PhotoSelected
import com.jalbevan.giaibai.model.PostModel
import com.jalbevan.giaibai.view.social.detail.SocialDetailActivity
import com.jalbevan.giaibai.view.user.profile.ProfileActivity
import dialogs.CategoryPickerDialog
import listeners.CategoryListener

/**
 * Callbacks of several screens; [kind] says what [target] is. Kind 0: the scan dialog, whose crop
 * and filter children wrote back into its file. Kind 3: the admin feed's post rows. Kind 13: the
 * category picker's subject rows.
 */
open class DelegateHolder(@JvmField val target: Any?, @JvmField val kind: Int = 0) : PhotoCallback, CategoryListener {

    /** Kind 0: the file was edited in place, so the scan dialog shows it again. */
    override fun onPhotoSelected(selected: PhotoSelected) {
        val fragment = target as ScanFragment
        fragment.file = selected.file
        fragment.loadImage()
    }

    /** Kind 13: the picked subject goes to the picker's listener, and the picker closes. */
    override fun showCategoryDialog(model: CategoryModel?) {
        val dialog = target as CategoryPickerDialog
        dialog.listener.onItemClick(model)
        dialog.dismiss()
    }

    /** Kind 3: a post row's action view [action] (0 to 3); the author's avatar (1) opens the profile, the others the post. */
    fun onPostAction(post: PostModel, action: Int) {
        val activity = target as Activity
        val intent = if (action == 1) {
            Intent(activity, ProfileActivity::class.java).putExtra("KEY_USER", post.user)
        } else {
            Intent(activity, SocialDetailActivity::class.java).putExtra("KEY_FEED", post)
        }
        activity.startActivity(intent)
    }
}
