package app.handlers

import app.createpost.CreatePostFragment

/** A picker dialog's result listener: [kind] names the screen action that takes the result. */
class DialogResultCallback(@JvmField val target: Any?, @JvmField val kind: Int) {
    /** Kind 18: the suggestion picked in SuggestDialog becomes the new post's text. */
    fun O(value: String) {
        (target as CreatePostFragment).viewModel.content.set(value)
    }
}
