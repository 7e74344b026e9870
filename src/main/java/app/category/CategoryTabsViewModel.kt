package app.category

import app.base.BaseViewModel
import app.base.ServiceLocator
import app.storage.GamePrefs

/** The category tabs sheet: it keeps the last tab of each category in the game prefs. */
class CategoryTabsViewModel : BaseViewModel() {
    val preferences: GamePrefs by lazy { ServiceLocator(this, 1)() as GamePrefs }

    fun gamePrefs(): GamePrefs = preferences
}
