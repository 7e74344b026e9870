/*
 * A bottom sheet of moderation actions for one post or answer, both read from the fragment
 * arguments. onCreateView inflates the binding and obtains ModerationViewModel, points the view
 * model back at this sheet, and wires listener types 0 to 3. It then sets the author-only hide row
 * and the admin ban flag. hideContent and banContent mark the item, report its id to moderationApi
 * and close the sheet. A post always takes precedence over an answer.
 */
package app.moderation

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment2
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.AnswerModel
import com.jalbevan.giaibai.model.PostModel
import com.jalbevan.giaibai.model.PostStatusEnum
import app.data.repository.GiftCodeListener
import app.databinding.ItemBanBinding
import dialogs.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import permission.PermissionSession
import app.storage.UserPrefs
import app.store.CaseInvoker
import app.support.LazyFactory

/**
 * Hiển thị menu khác
 */
class PostModerationDialog : BaseFragment2() {

    /**
     * Optional receiver of removal events. When it is null the item is still marked, but no one is
     * told.
     */
    var moderationApi: ModerationListener? = null
    var post: PostModel? = null
    var answer: AnswerModel? = null

    lateinit var viewModel: ModerationViewModel
    lateinit var binding: ItemBanBinding

    /**
     * UserPrefs is resolved on first access, not when the fragment is built.
     */
    val userLazy: Lazy<UserPrefs> = LazyFactory.create { CaseInvoker(this, 14)() as UserPrefs }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        dialog.setOnShowListener(BottomSheetShowListener(3))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_ban, container, false)
        viewModel = ViewModelProvider(this).get(ModerationViewModel::class.java)
        // Must run before any ModerationCallback fires, because that callback reads this lateinit
        // back-reference.
        viewModel.dialog = this

        binding.postAction = viewModel

        // Without an activity, no arguments are read and no listeners are set, so an unconfigured
        // view is returned.
        if (activity != null) {
            activity?.let {
                arguments?.let {
                    // With no arguments, post and answer stay null, and a later hide or ban
                    // reports id 0.
                    post = it.getSerializable("KEY_POST") as PostModel?
                    answer = it.getSerializable("KEY_ANSWER") as AnswerModel?
                }

                binding.icon.setOnClickListener(ModerationClickListener(this, 0))

                // The hide row appears only for the item's author. A user with id 7 and a post
                // with userId 7 make it visible. No signed-in user means it is gone.
                if (userLazy.value.userModel() != null && (post?.userId == userLazy.value.userModel()?.id || answer?.user?.id == userLazy.value.userModel()?.id)) {
                    binding.frame1.visibility = View.VISIBLE
                } else {
                    binding.frame1.visibility = View.GONE
                }
                binding.frame1.setOnClickListener(ModerationClickListener(this, 1))

                binding.frame3.setOnClickListener(ModerationClickListener(this, 2))
                binding.frame2.setOnClickListener(ModerationClickListener(this, 3))


                // The post ban permission is checked first. If that fails and an answer exists,
                // the answer ban permission is tried. Null permissions mean false.
                if (post != null && PermissionSession.permissions?.grantedPermissionNames?.contains("Admin.Post.Ban") == true) {
                    binding.selected = true
                } else if (answer != null && PermissionSession.permissions?.grantedPermissionNames?.contains("Admin.Answer.Ban") == true) {
                    binding.selected = true
                } else {
                    binding.selected = false
                }

                // Applies postAction and selected now instead of on the next frame.
                binding.executePendingBindings()
            }
        }
        return binding.root
    }

    override fun onStart() {
        // The sheet's parent is sized to half the device height, so 2000 px gives 1000 px.
        val parent = requireView().parent as? ViewGroup ?: return
        var metrics = Resources.getSystem().displayMetrics
        parent.layoutParams.height = (metrics.heightPixels * 0.5).toInt()
        super.onStart()
    }

    /**
     * A post gets status HIDE and an answer gets isHide. A missing id is reported as 0.
     */
    fun hideContent() {
        if (post != null) {
            post?.status = PostStatusEnum.HIDE
            moderationApi?.onItemRemoved(post?.id ?: 0)
            dismiss()
        } else {
            answer?.isHide = true
            moderationApi?.onItemRemoved(answer?.id ?: 0)
            dismiss()
        }
    }

    /**
     * Only a post gets the separate BAN status. An answer is hidden exactly as in hideContent.
     */
    fun banContent() {
        if (post != null) {
            post?.status = PostStatusEnum.BAN
            moderationApi?.onItemRemoved(post?.id ?: 0)
            dismiss()
        } else {
            answer?.isHide = true
            moderationApi?.onItemRemoved(answer?.id ?: 0)
            dismiss()
        }
    }
}
