package actions

import androidx.fragment.app.Fragment
import app.data.repository.GiftCodeListener

/** A post handled in the moderation dialog is passed on to the feed pages that list it. */
class FragmentAction(@JvmField val target: Any?, @JvmField val kind: Int) : GiftCodeListener {
    override fun onItemClick(item: Any?) {
        val fragment = target as Fragment
        for (page in fragment.childFragmentManager.fragments) {
            if (page is GiftCodeListener) {
                page.onItemClick(item)
            }
        }
    }
}
