package ranking

import app.base.BaseViewModel

/** The ranking screen's state: the signed-in user its header shows (see BaseViewModel). */
class PageViewModel : BaseViewModel() {
    /** Set by RankFragment.onCreateView. */
    lateinit var view: RankFragment
}
