package actions

import app.data.repository.ConfirmListener
import app.moderation.PostModerationDialog

/** A confirm callback whose [kind] picks the work done on [target]; kind 22 hides the moderated content. */
class IndexedAction(@JvmField val target: Any?, @JvmField val kind: Int) : ConfirmListener {
    override fun onConfirm() {
        (target as PostModerationDialog).hideContent()
    }
}
