/*
 * Applies the outcome of a moderation call to the owner's sheet, chosen by type. Types 0 and 2 ban
 * the item and types 4 and 6 hide it. Odd types and any other value treat the argument as a
 * Throwable and show it. Every branch then hides the loading state. owner.dialog must be assigned
 * first.
 */
package app.moderation

class ModerationCallback(val owner: ModerationViewModel, val type: Int) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                owner.dialog.banContent()
                owner.dialog.hideLoading()
            }
            1 -> {
                owner.dialog.showError(it as Throwable)
                owner.dialog.hideLoading()
            }
            2 -> {
                owner.dialog.banContent()
                owner.dialog.hideLoading()
            }
            3 -> {
                owner.dialog.showError(it as Throwable)
                owner.dialog.hideLoading()
            }
            4 -> {
                owner.dialog.hideContent()
                owner.dialog.hideLoading()
            }
            5 -> {
                owner.dialog.showError(it as Throwable)
                owner.dialog.hideLoading()
            }
            6 -> {
                owner.dialog.hideContent()
                owner.dialog.hideLoading()
            }
            else -> {
                owner.dialog.showError(it as Throwable)
                owner.dialog.hideLoading()
            }
        }
    }

}
