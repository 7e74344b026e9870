package actions

import androidx.fragment.app.Fragment
import app.data.repository.GiftCodeListener
import app.answers.SocialTabFragment
import app.moderation.ModerationListener
import com.jalbevan.giaibai.model.PostModel

/** A post handled in the moderation dialog is passed on to the feed pages that list it. */
class FragmentAction(@JvmField val target: Any?, @JvmField val kind: Int) : GiftCodeListener, ModerationListener {
    override fun onItemClick(item: Any?) {
        val fragment = target as Fragment
        for (page in fragment.childFragmentManager.fragments) {
            if (page is GiftCodeListener) {
                page.onItemClick(item)
            }
        }
    }

    /** A post removed by a moderator leaves the feed page's list. */
    override fun onItemRemoved(id: Int) {
        val adapter = (target as SocialTabFragment).feedAdapter
        val index = adapter.items.indexOfFirst { it is PostModel && it.id == id }
        if (index >= 0) {
            adapter.items.removeAt(index)
            adapter.notifyItemRemoved(index)
        }
    }
}
