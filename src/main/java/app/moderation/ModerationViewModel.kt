/*
 * Connects callbacks to the moderation sheet. dialog must be set before any ModerationCallback
 * runs, and stateLazy is built on first access.
 */
package app.moderation

import app.base.BaseViewModel
import app.support.LazyFactory
import app.viewmodel.spin.ViewModelInitializer

class ModerationViewModel : BaseViewModel() {

    lateinit var dialog: PostModerationDialog

    val stateLazy = LazyFactory.create(ViewModelInitializer(this, 22))

}
