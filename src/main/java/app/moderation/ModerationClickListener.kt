/*
 * Handles taps on the moderation sheet's controls, with type choosing the action: 0 closes the
 * sheet, 1 asks to hide the item, 2 shows a report hint, and any other value opens reporting.
 */
package app.moderation

import actions.IndexedAction
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.view.user.login.LoginActivity
import app.report2.ReportDialogFragment
import app.ui.DialogHelper

class ModerationClickListener(val owner: PostModerationDialog, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> owner.dismiss()
            // A missing post counts as 0 diamonds, so answers go straight to the confirmation. A
            // post with rewardDiamond 5 only gets the error and is not hidden.
            1 -> if ((owner.post?.rewardDiamond ?: 0) > 0) {
                DialogHelper.showErrorMessage(owner.requireActivity(), "Bài đăng có tặng kim cương, nên không thể ẩn")
            } else {
                DialogHelper.showConfirm(owner.requireActivity(), "Ẩn sẽ không thể mở lại, Bạn có muốn tiếp tục không?", IndexedAction(owner, 22))
            }
            2 -> DialogHelper.showErrorMessage(owner.requireActivity(), owner.requireActivity().getString(R.string.txt_report_suggest))
            else -> {
                // Reporting needs a logged-in user. Otherwise the login screen starts and the
                // sheet stays open.
                if (owner.userLazy.value.isLoggedIn()) {
                    val post = owner.post
                    val answer = owner.answer
                    val f = ReportDialogFragment()
                    val bundle = Bundle()
                    // Either value may be null. The same keys carry the item into this sheet's own
                    // arguments.
                    bundle.putSerializable("KEY_POST", post)
                    bundle.putSerializable("KEY_ANSWER", answer)
                    f.arguments = bundle
                    f.show(owner.childFragmentManager, "")
                } else {
                    val c = owner.requireContext()
                    c.startActivity(Intent(c, LoginActivity::class.java))
                }
            }
        }
    }
}
