package social.viewmodel

/** A failed load of a post's answers: stops the refresh and shows the error on the screen. */
class SocialDetailCallback(@JvmField val viewModel: SocialDetailViewModel, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        viewModel.pageState.isRefresh.set(false)
        viewModel.activity.handleError(value as Throwable)
    }
}
