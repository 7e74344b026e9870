package app.ranking

import app.base.BaseViewModel
import app.diamond.GameType

/** The game ranking screen's state: which game's scores it shows. */
class TabsViewModel : BaseViewModel() {
    /** Set by RankFragment.onCreateView. */
    lateinit var view: RankFragment
    var type = GameType.FLAPPY
}
